/*
 * Shows delivery tracking for one order, whose id is read from the "pam1" intent extra. initViews
 * shows the order id and attaches an adapter over the manager's info list. httpInitData then
 * requests the delivery data. ResultSucceed passes the response to ManagerOrderFollowList and
 * notifyDataSetChanged redraws the list, carrier, state, tip and empty state from the manager's
 * fields. The same fetch runs again after a login or a pull-to-refresh. Tapping a type-3 item
 * toggles it and shows or hides the type-1 and type-2 items that share its mailno.
 */
package com.allavio.android.app.activity.myepet.order.order

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.R
import com.allavio.android.app.adapter.myepet.order.orderdetial.AdapterOrderwl
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.entity.myepet.order.EntityOrderFollow
import com.allavio.android.app.entity.myepet.order.EntityOrderFollowWeiChat
import com.allavio.android.app.entity.myepet.order.EntityOrderwlInfo
import com.allavio.android.app.manager.myepet.order.ManagerOrderFollowList
import com.allavio.android.app.refresh.PullToRefreshBase
import com.allavio.android.opgc.widget.ExpandableTextView
import com.allavio.devin.router.annotation.Route
import com.widget.library.recyclerview.MyRecyclerView

import org.json.JSONObject

import listener.OnItemClickListener

/**
 * Routed by the path "wuliu".
 */
@Route(path = "wuliu")
class ActivityFollowOrder : BaseHeadActivity(), PullToRefreshBase.OnRefreshListener<ListView?>,
    OnItemClickListener {
    /**
     * Request code that ResultSucceed checks to tell this response apart from others.
     */
    private val GET_ORDER_FOLLOW = 1 //获取物流信息
    private var adapterOrderwl: AdapterOrderwl? = null
    private val managerOrderFollowList = ManagerOrderFollowList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViews(R.layout.activity_follow_order)
        setTitle("物流跟踪")
        initViews()
        httpInitData()
    }

    override fun onResume() {
        super.onResume()
        // Redraws from whatever the manager holds, even before the first response arrives.
        notifyDataSetChanged()
    }

    override fun initViews() {
        super.initViews()
        // The same "pam1" extra is sent as "oid" in httpInitData.
        managerOrderFollowList.oid = intent.getStringExtra("pam1")
        val txtOid = findViewById<TextView>(R.id.txtOid)
        // The id is rendered as HTML, so any markup in it is displayed and not shown as raw text.
        txtOid.text = Html.fromHtml(managerOrderFollowList.oid)
        // Built over the list that managerOrderFollowList.infos returns here.
        adapterOrderwl = AdapterOrderwl(managerOrderFollowList.infos)
        adapterOrderwl!!.setOnItemClickListener(this)
        findViewById<MyRecyclerView>(R.id.listView).adapter = adapterOrderwl
        val headView = headView
        // Hides the no-content state at start; notifyDataSetChanged decides it again once data
        // exists.
        headView?.setVisiNocontent(false)
    }

    override fun httpInitData() {
        // Each call shows a loading message, including refresh and re-login calls.
        setLoading("正在加载 ....")
        val xHttpUtils = XHttpUtils(GET_ORDER_FOLLOW, this, this)
        xHttpUtils.addPara("oid", intent.getStringExtra("pam1"))
        xHttpUtils.send("/user/orders.html?do=getDelivery")
    }

    override fun ResultSucceed(result: JSONObject, type: Int, vararg ex: Any) {
        super.ResultSucceed(result, type, *ex)
        if (type == GET_ORDER_FOLLOW) {
            // Only responses tagged GET_ORDER_FOLLOW update the manager and the views.
            managerOrderFollowList.setInfo(result, 0)
            notifyDataSetChanged()
        }
    }

    private fun notifyDataSetChanged() {
        adapterOrderwl?.notifyDataSetChanged()
        val txtCompany = findViewById<TextView>(R.id.txtCompany)
        txtCompany.text = Html.fromHtml(managerOrderFollowList.sendway)
        val txtState = findViewById<TextView>(R.id.txtState)
        txtState.text = Html.fromHtml(managerOrderFollowList.state)
        // The tip panel is shown only when the manager has tip text.
        if (TextUtils.isEmpty(managerOrderFollowList.tips)) {
            findViewById<LinearLayout>(R.id.mLlTip).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mLlTip).visibility = View.VISIBLE
            // 等控件完成布局后再按实际宽度设置提示文字
            findViewById<ExpandableTextView>(R.id.mTvTip).post {
                Log.e("dbg", "宽度：" + findViewById<ExpandableTextView>(R.id.mTvTip).width)
                findViewById<ExpandableTextView>(R.id.mTvTip).initWidth(findViewById<ExpandableTextView>(R.id.mTvTip).width)
                findViewById<ExpandableTextView>(R.id.mTvTip).originalText = managerOrderFollowList.tips
            }
        }

        // With no tracking entries, the "暂无快递信息" empty message replaces the list.
        if (managerOrderFollowList.isHasInfos) {
            val headView = headView
            headView?.setVisiNocontent(false)
        } else {
            setNocontent("暂无快递信息")
        }
    }

    override fun LoginSucceed(username: String, userpwd: String) {
        super.LoginSucceed(username, userpwd)
        // Fetches the data again after the user logs in.
        httpInitData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only type-3 items react to taps; taps on other items change nothing.
        if ((managerOrderFollowList.infos[position] as BasicEntity).itemType == 3) {
            val temp = managerOrderFollowList.infos[position] as EntityOrderFollow
            // Flips the tapped item's check state, and isCheck then decides child visibility.
            temp.setAutoCheck()
            for (data in managerOrderFollowList.infos) {
                if (data.itemType == 1) {
                    val wlInfo = data as EntityOrderwlInfo
                    // Child rows are matched to the tapped item by equal mailno.
                    if (wlInfo.mailno == temp.mailno) {
                        wlInfo.setVisible(temp.isCheck)
                    }
                }
                if (data.itemType == 2) {
                    val weiChatInfo = data as EntityOrderFollowWeiChat
                    if (weiChatInfo.mailno == temp.mailno) {
                        weiChatInfo.setVisible(temp.isCheck)
                    }
                }
            }
            // Redraws the whole screen so that the changed visibility takes effect.
            notifyDataSetChanged()
        }
    }

    override fun onRefresh(refreshView: PullToRefreshBase<ListView?>) {
        httpInitData()
    }

    override fun getPageName(): String = "快递跟踪"
}
