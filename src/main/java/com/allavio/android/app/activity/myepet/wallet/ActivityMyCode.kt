/*
 * Shows the user's coupons page by page; a tab and a filter dialog choose which set the server
 * returns. Every reload path (onCreate, login success, tab change, filter pick) ends in
 * setRefresh, which resets to page 1 and calls httpInitData. Scrolling to the bottom raises
 * pageNum and requests again while the manager reports more pages. ResultSucceed feeds the
 * "mycode" array into the manager, toggles the empty-state views, stores the targets opened by the
 * button and the bottom bar, and shows that bar only when the gift money is positive. ResultFinal
 * clears the paging flag so the next page can be requested. The adapter is built on manager.infos,
 * so it shows whatever the manager holds.
 */
package com.allavio.android.app.activity.myepet.wallet

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.R
import com.allavio.android.app.adapter.myepet.wallet.WalletCodesAdapter
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.ui.OnTabSelectedListener
import com.allavio.android.app.entity.index.surpriseeveryday.EntityReminder
import com.allavio.android.app.entity.myepet.wallet.codes.EntityWalletCodeInfo
import com.allavio.android.app.manager.myepet.wallet.ManagerCodes
import com.allavio.devin.router.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.recyclerview.MyRecyclerView
import com.widget.library.widget.MyTextView

import app.config.AppConfig
import com.allavio.android.app.popup.surprise.PopupSurpriseReminderList as SingleChoiceDialog
import listener.ItemChildClickCallback

import org.json.JSONObject

@Route(path = "my_paper")
/**优惠券页面**/
class ActivityMyCode : BaseHeadActivity(), OnTabSelectedListener, ItemChildClickCallback {
    /**
     * Request id passed to XHttpUtils and compared in ResultSucceed, so only responses to the
     * coupon request are handled there.
     */
    private var HTTP_INIT_CODES = 0
    //页码
    private var pageNum: Int = 1
    //是否正在加载下一页
    private var loadingNextPage = false
    //标签
    private var currentTip: Int = 1
    private val titles = arrayOf("未使用", "已使用", "已过期")
    /**
     * Filled once in initViews with one entry per title; the filter dialog lists these.
     */
    private val nums = ArrayList<EntityReminder>()
    /**
     * Gift money from the last response; it decides whether the bottom bar is visible.
     */
    private var cashGiftNum = 0
    private var listFlag = -1
    //数据列表
    private var manager = ManagerCodes()

    //适配器
    private var cartOrderCodes: WalletCodesAdapter? = null
    var dialogSingleList: SingleChoiceDialog? = null
    //用于区分自营优惠券和集市优惠券
    private var hkValue = ""

    /**
     * Created empty in initViews and opened by tvBottomRight. Its mode and param are overwritten
     * only when a response carries currentGiftMoney.target; otherwise the earlier values stay.
     */
    private var entityAdvInfo1: EntityAdvInfo? = null
    /**
     * Target string from the last response, opened by the empty-state button. It stays null until
     * the first response arrives.
     */
    private var targetNoUse: String? = null
    override fun LoginSucceed(userid: String, usermd5: String) {
        super.LoginSucceed(userid, usermd5)
        setRefresh(true)
    }

    override fun MyTabSelected(position: Int) {
        // Tab position 1 sends an empty value, and any other tab sends AppConfig.HK_PARAM_VALUE.
        hkValue = if (position == 1) "" else AppConfig.HK_PARAM_VALUE
        currentTip = 1
        // Clearing before the reload keeps coupons of the old tab from mixing with page 1 of the
        // new one.
        manager.clear()
        notifyDataSetChanged()
        setRefresh(true)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tvBottomRight -> entityAdvInfo1?.Go(this)
            // The button is hidden whenever the list is non-empty, so in practice this opens the
            // target sent with an empty result.
            R.id.button -> EntityAdvInfo(targetNoUse).Go(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViews(R.layout.activity_cart_order_codes)
        //标题声明
        setTitle("优惠券")
        /**
         * 用于区别页面的特征标签
         */
        setAcTitle("优惠券页")
        setRight("筛选")
        // Runs before setRefresh so that the manager, the adapter and entityAdvInfo1 exist when
        // the response arrives.
        initViews()
        setRefresh(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        manager.onDestory()
    }

    override fun RightListener(v: View) {
        super.RightListener(v)
        // A new dialog is built on every tap of the right button, always over the same nums list.
        dialogSingleList = SingleChoiceDialog(this, nums, 1)
        dialogSingleList?.setOnItemClickListener { parent, view, position, id ->
            currentTip = position + 1
            manager.clear()
            notifyDataSetChanged()
            setRefresh(true)
            dialogSingleList?.dismiss()
            SensorsDataAutoTrackHelper.trackListView(parent, view, position)
        }
        dialogSingleList?.show(v)
    }

    override fun setRefresh(init: Boolean) {
        super.setRefresh(init)
        if (init) {
            setLoading("正在加载 ....")
        }
        // Every refresh restarts paging at page 1 and drops any pending next-page flag.
        pageNum = 1
        loadingNextPage = false
        httpInitData()
    }


    override fun ResultSucceed(result: JSONObject, funciton: Int, vararg flag: Any) {
        super.ResultSucceed(result, funciton, *flag)
        if (funciton == HTTP_INIT_CODES) {
            manager.setInfos(result.optJSONArray("mycode"), pageNum)
            listFlag = result.optInt("list_flag")
            targetNoUse = result.optString("target")
            // The size is read after the new page is merged in, so the empty state shows only when
            // the manager holds nothing at all.
            if (manager.size == 0) {
                findViewById<MyRecyclerView>(R.id.listView).visibility = View.GONE
                findViewById<ImageView>(R.id.imageView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.textView).text =
                    Html.fromHtml("<big>小主,你暂时没有劵哦~</big>")
            } else {
                findViewById<MyRecyclerView>(R.id.listView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imageView).visibility = View.GONE
                findViewById<TextView>(R.id.textView).visibility = View.GONE
                // The button is hidden only in this branch; the empty branch leaves its visibility
                // as it was.
                findViewById<Button>(R.id.button).visibility = View.GONE
            }
            notifyDataSetChanged()
            // Reset first, so a response without currentGiftMoney hides the bottom bar.
            cashGiftNum = 0
            if (result.optJSONObject("currentGiftMoney") != null) {
                cashGiftNum =
                    result.optJSONObject("currentGiftMoney").optInt("value")
                if (result.optJSONObject("currentGiftMoney").optJSONObject("target") != null) {
                    val mode = result.optJSONObject("currentGiftMoney").optJSONObject("target")
                        .optString("mode")
                    val param = result.optJSONObject("currentGiftMoney").optJSONObject("target")
                        .optString("param")
                    if (mode != null) {
                        entityAdvInfo1?.setMode(mode)
                    }
                    if (param != null) {
                        entityAdvInfo1?.setParam(param)
                    }
                }
            }
            // For example, a value of 50 shows the bar with 50 in red; a value of 0 or less hides
            // it.
            if (cashGiftNum > 0) {
                val rlBottomLayout = findViewById<RelativeLayout>(R.id.rlBottomLayout)
                rlBottomLayout?.visibility = View.VISIBLE
                val remainingTip =
                    "剩余<font color=\"#ff5757\">" + cashGiftNum + "</font>礼金可使用"
                findViewById<MyTextView>(R.id.tvBottomLeft).text = Html.fromHtml(remainingTip)
            } else {
                findViewById<RelativeLayout>(R.id.rlBottomLayout).visibility = View.GONE
            }
            cartOrderCodes?.notifyDataSetChanged()
        }
    }

    override fun ResultFinal(funciton: Int, vararg flag: Any) {
        super.ResultFinal(funciton, *flag)
        // Clearing the flag here lets the scroll listener ask for the following page again.
        loadingNextPage = false
    }

    override fun initViews() {
        super.initViews()
        for (str in titles) {
            nums.add(EntityReminder(str, "", ""))
        }

        entityAdvInfo1 = EntityAdvInfo()
        // Replaces the field's manager before the adapter is built on its infos, so the adapter
        // and the manager share that list.
        manager = ManagerCodes()
        findViewById<Button>(R.id.button).setOnClickListener(this)
        findViewById<MyRecyclerView>(R.id.listView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<MyRecyclerView>(R.id.listView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // at the bottom.
                if (!findViewById<MyRecyclerView>(R.id.listView).canScrollVertically(1)) {
                    // The flag stops repeated scroll events from firing several requests for the
                    // same page; for example, after page 1 has loaded, reaching the bottom sends
                    // page=2 once.
                    if (manager.isHasPage && !loadingNextPage) {
                        loadingNextPage = true
                        pageNum++
                        httpInitData()
                    }
                }
            }
        })
        cartOrderCodes = WalletCodesAdapter(manager.infos)
        cartOrderCodes?.setOnItemChildClickListener(this)
        findViewById<MyRecyclerView>(R.id.listView).adapter = cartOrderCodes
        findViewById<MyTextView>(R.id.tvBottomRight).setOnClickListener(this)
    }

    /**
     * 局部刷新界面数据
     */
    private fun notifyDataSetChanged() {
        // When the manager holds no infos, the no-content message is shown instead.
        if (manager.isHasInfos) {
            headView?.setVisiNocontent(false)
        } else {
            setNocontent("无相应的现金券")
        }
    }

    /**********************************   Network requests */
    override fun httpInitData() {
        setLoading()
        //发送数据
        val utils = XHttpUtils(HTTP_INIT_CODES, this, this)
        // The filter, the page and the tab's marker are sent with each request, so a next-page
        // request keeps the current tab and filter.
        utils.addPara("tp", currentTip.toString())
        utils.addPara("page", pageNum.toString())
        utils.addPara(AppConfig.HK_PARAM_KEY, hkValue)
        utils.send("/user/mycode.html?do=indexV3")

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter's position indexes manager.infos directly, because both share one list; each
        // item is cast to EntityWalletCodeInfo.
        val info = manager.infos[position] as EntityWalletCodeInfo
        val button = info.button
        // An item without a button does nothing on a child click.
        if (button != null) {
            val target = button.target
            target?.Go(mContext)
        }
    }

}
