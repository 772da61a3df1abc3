/*
 * Shows the user's message centre: a list of message entries followed by goods loaded page by page
 * through pull-up. The ManagerMessage singleton holds the shared `infos` list; the adapter
 * displays it, and onItemClick and the clear-all handler read it by position. Each onStart shows
 * or hides the notification banner and reloads the list; the reply to that load replaces the
 * adapter. Load-more sends the manager's `leafString` and passes the goods reply back to the
 * manager. Clear-all first asks for confirmation, then sends its request, and on success blanks
 * the badge of every message entry on the client.
 */
package com.allavio.android.app.activity.myepet.message

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.R
import com.allavio.android.app.adapter.myepet.message.AdapterMessagesCenter
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.entity.EntityMessageInfo
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.manager.ManagerMessage
import com.allavio.android.app.base.manager.MyActivityManager
import com.allavio.android.app.dialog.CUDialog.CUMessageDialogBuilder
import com.allavio.devin.router.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.library.recyclerview.MyRecyclerView
import app.config.AppConfig
import app.util.ChatRouter
import app.util.LogUtils2
import device.DeviceIdUtils
import listener.OnItemClickListener
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.json.JSONException
import org.json.JSONObject

/**
 * 个人中心的消息中心
 */
@Route(interceptors = ["MessageCenterInterceptor"], path = "xnChat")
class ActivityMessagesCenter : BaseHeadActivity(), OnItemClickListener, OnLoadMoreListener {
    /**
     * Request codes that tell apart the three replies in ResultSucceed: list load, goods page, and
     * clear-all.
     */
    companion object {
        private const val GET_DATA_CODE = 0x01
        private const val GET_DATA_GOODS_CODE =0x02
        private const val GET_DATA_CLEAR_ALL_MSG_CODE=0x03
    }

    private var adapter: AdapterMessagesCenter? = null
    var manager: ManagerMessage? = null

    /**
     * Runs for any request code, so the loading shown by httpInitData is dismissed here, not in
     * ResultSucceed.
     */
    override fun ResultFinal(which: Int, vararg obj: Any?) {
        super.ResultFinal(which, *obj)
        dismissLoading()
    }

    override fun ResultSucceed(result: JSONObject, i: Int, vararg obj: Any?) {
        super.ResultSucceed(result, i, *obj)
        when (i) {
            GET_DATA_CODE -> {
                manager?.setInfos(result.optJSONArray("list"))
                // A new adapter is built on every list load, sized by the entry count at that
                // moment; if `infos` is null the adapter becomes null and the list is left without
                // one.
                adapter = manager?.infos?.let { AdapterMessagesCenter(manager?.infos, it.size) }
                adapter?.setOnItemClickListener(this)
                findViewById<MyRecyclerView>(R.id.recyclerView).adapter = adapter
                adapter?.notifyDataSetChanged()
            }
            GET_DATA_GOODS_CODE->{
                // Ends the pull-up indicator started by onLoadMore.
                findViewById<SmartRefreshLayout>(R.id.sflGoodsListRefresh)?.finishLoadMore()
                manager?.setLikeGoodsInfo(result)
                // autoLeaf runs after the goods are stored, so the next httpInitLikeGoodsData
                // reads the `leafString` left by this step.
                manager?.autoLeaf()
                adapter?.notifyDataSetChanged()
            }
            GET_DATA_CLEAR_ALL_MSG_CODE -> {
                manager?.infos?.forEach {
                    // Only entries of itemType 0 are cast to EntityMessageInfo, so goods rows are
                    // never touched.
                    if (it.itemType==0) {
                        val messageInfo=it as EntityMessageInfo
                        messageInfo.setBadge("")
                    }
                }
                adapter?.notifyDataSetChanged()
                LogUtils2.logJsonResponse("",result.toString())
            }
        }
    }

    /**
     * One of the two header icons installed by setRightRes; this one starts clear-all, and the
     * other opens ActivityMessageSetting.
     */
    override fun RightListener1(v: View) {
        httpInitClearAllMsg()
    }

    override fun RightListener(v: View) {
        startActivity(Intent(this, ActivityMessageSetting::class.java))
    }

    override fun httpInitData() {
        showLoading("加载中...")
        XHttpUtils(GET_DATA_CODE, this, this).send("/user/notification/Index.html")
    }

    /**
     * The request is sent only from the "确定" action; "取消" just dismisses the dialog, so nothing
     * changes on the server.
     */
    private fun httpInitClearAllMsg() {
        val messageInfo = CUMessageDialogBuilder.MessageItemData("是否清除所有未读数和红点？")
        messageInfo.gravity=Gravity.CENTER
        CUMessageDialogBuilder(mContext)
                .addAction("取消", 1) { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    XHttpUtils(GET_DATA_CLEAR_ALL_MSG_CODE,
                               mContext,
                               HttpRequest.HttpMethod.GET,
                               this).send("/user/notification/Index.html?do=ClearAllMsg")
                    dialog.dismiss()
                }
                .addMessage(messageInfo)
                .onCreate()
                .show()
    }

    override fun initViews() {
        super.initViews()
        // `manager` is set here, inside onCreate, before onStart makes the first request;
        // ResultSucceed uses safe calls, so a null manager would just skip the update.
        manager = ManagerMessage.getInstance()
        findViewById<MyRecyclerView>(R.id.recyclerView).layoutManager = VirtualLayoutManager(mContext)
        findViewById<MyRecyclerView>(R.id.recyclerView).setSystemDivider(false)
        //底部上拉加载
        findViewById<SmartRefreshLayout>(R.id.sflGoodsListRefresh)!!.setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.sflGoodsListRefresh)!!.setOnLoadMoreListener(this)
        //1.关闭推送打开
        findViewById<ImageView>(R.id.image_close).setOnClickListener(this)
        //跳转到应用设置中
        findViewById<TextView>(R.id.tv_open).setOnClickListener(this)
        setRightRes(R.drawable.message_site_icon,R.drawable.message_brush_icon)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.image_close -> {
                //关闭推送
                LogUtils2.logInfo("点击关闭")
                // Hides the banner only until the next onStart, which sets its visibility again
                // from the current notification setting.
                findViewById<View>(R.id.rlTopStatus).visibility = View.GONE

            }
            R.id.tv_open -> {
                DeviceIdUtils.openNotificationSettings(this)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentViews(R.layout.activity_messages_center)
        setTitle(getString(R.string.user_message))
        setAcTitle(getString(R.string.user_message))
        initViews()
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Position `i` indexes `manager.infos` directly, so adapter positions must stay in step
        // with that list.
        val info = manager?.infos?.get(i)
        if (info?.itemType == 0) {
            val messageInfo = info as EntityMessageInfo
            //1.清除未读红点数量
            if(TextUtils.isEmpty(messageInfo.icon)){
                //2.跳转到聊天
                manager?.clearUnReadMsgInfo()
                ChatRouter.openChat(this, messageInfo.url, "从消息中心发起咨询", "");
            }else{
                //2.跳转到指定行动连接
                val advInfo = EntityAdvInfo(messageInfo.target)
                advInfo.Go(this)
            }
            // Runs on both branches, after navigation has been started.
            messageInfo.ClickInfo()
        }
    }

    /**
     * 该模块下的猜你喜欢
     */
    private fun httpInitLikeGoodsData() {
        val http = XHttpUtils(GET_DATA_GOODS_CODE, mContext, HttpRequest.HttpMethod.GET, this)
        http.addPara("do", "GetGuessYourLike")
        // `leafString` comes from the manager state that autoLeaf updated after the previous goods
        // reply.
        http.addPara("leaf", manager?.leafString)
        http.addPara("pet_type", AppConfig.petType)
        http.send("/cart/new/main.html")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        httpInitLikeGoodsData()
    }

    override fun onStart() {
        super.onStart()
        // The banner is visible only while notifications are disabled, so returning from the
        // system settings updates it.
        if(DeviceIdUtils.isNotificationEnabled(this)){
            findViewById<View>(R.id.rlTopStatus).visibility = View.GONE
        }else{
            findViewById<View>(R.id.rlTopStatus).visibility = View.VISIBLE
        }
        // Reloading on every onStart refreshes counts after returning from chat or settings, and
        // shows the loading dialog each time.
        httpInitData()
    }
    override fun setEpetPageTag(jsonObject: JSONObject?) {
        super.setEpetPageTag(jsonObject)
        // The previous screen's title is added as "event_source" only when it is non-empty; a
        // JSONException from put is caught and printed, not thrown.
        val previousActivityAcTitle = MyActivityManager.getInstance().previousActivityAcTitle
        try {
            if(!TextUtils.isEmpty(previousActivityAcTitle)){
                epetPageTag.put("event_source",previousActivityAcTitle)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
