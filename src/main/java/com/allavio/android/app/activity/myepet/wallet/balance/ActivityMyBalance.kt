/*
 * Shows the account balance and a paged list of balance change records. Loading starts in onCreate
 * through setRefresh, which resets pagenum to 1 and calls httpInitData; pull-to-refresh does the
 * same, while load-more first raises pagenum. Replies arrive in ResultSucceed and go to
 * notifyDataByChanged, which updates the header texts, replaces or extends infos, and notifies the
 * adapter that shares that list. ResultFinal stops both spinners.
 */
package com.allavio.android.app.activity.myepet.wallet.balance

import android.os.Bundle
import android.text.TextUtils
import api.request.WalletApi
import app.util.StringUtils
import com.allavio.android.app.R
import com.allavio.android.app.adapter.myepet.wallet.BalanceRecoresAdapter
import com.allavio.android.app.base.basic.BaseHeadActivity
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.entity.myepet.mywallet.MyWalletRecordsInfo
import com.allavio.devin.router.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.library.StyleTextView
import com.widget.library.recyclerview.MyRecyclerView
import com.widget.library.widget.MyTextView
import org.json.JSONObject

/**
 * 账户余额界面
 */
@Route(path = "my_balance")
class ActivityMyBalance : BaseHeadActivity() {
    /**
     * Read from the "smid" intent extra in onCreate and sent unchanged with every balance list
     * request; it may be null.
     */
    private var smid: String? = null
    /**
     * 当前页数
     */
    private var pagenum: Int = 1
    /**
     * 余额记录列表数据
     */
    private val infos = ArrayList<BasicEntity>()

    /**
     * 余额记录的列表适配器
     */
    private var recoresAdapter: BalanceRecoresAdapter? = null
    /**
     * Restarts from page 1; flag only decides whether the loading text is shown, and the request
     * is sent either way.
     */
    override fun setRefresh(flag: Boolean) {
        super.setRefresh(flag)
        if (flag)
            setLoading("正在加载 ....")
        pagenum = 1
        httpInitData()
    }

    /**
     * After a successful login the list is reloaded from page 1 with the loading text.
     */
    override fun LoginSucceed(name: String, pwd: String) {
        super.LoginSucceed(name, pwd)
        setRefresh(true)
    }

    /**
     * Requests the page held in pagenum; the activity is passed as the callback, so replies come
     * back to ResultSucceed and ResultFinal.
     */
    override fun httpInitData() {
        WalletApi.getBalanceList(this, 0, pagenum, smid, this)
    }

    override fun ResultFinal(actionID: Int, vararg objs: Any) {
        super.ResultFinal(actionID, *objs)
        // Both spinners are stopped, whichever gesture started the request.
        findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refresh_view).finishLoadMore()
    }

    override fun ResultSucceed(result: JSONObject, actionID: Int, vararg objs: Any) {
        super.ResultSucceed(result, actionID, *objs)
        notifyDataByChanged(result)
    }

    private fun notifyDataByChanged(result: JSONObject) {
        // The size of 22 is applied to the span matching the total's own text, so the whole total
        // is enlarged.
        findViewById<StyleTextView>(R.id.wallet_record_number).setStyledText(result.optString("total"))
                .setPartSize(result.optString("total"), 22).commit()
        // optString returns an empty string for a missing key, so an absent "leftmoney" also shows
        // the not-withdrawable text; leftmoney "12.50" gives "¥12.50可提现".
        if (TextUtils.isEmpty(result.optString("leftmoney"))) {
            findViewById<MyTextView>(R.id.wallet_record_tip).text = "不可提现"
        } else {
            findViewById<MyTextView>(R.id.wallet_record_tip).text = String.format("¥%s可提现", result.optString("leftmoney"))
        }
        // Page 1 replaces the rows and later pages append. A refresh therefore clears the old rows
        // before the new logs are added.
        if (pagenum <= 1) {
            infos.clear()
        }
        val jsonArray = result.optJSONArray("logs")
        // A missing or empty "logs" array adds nothing, so a later page with no logs leaves the
        // earlier rows in place.
        if (!StringUtils.isEmptyArray(jsonArray)) {
            val length = jsonArray.length()
            for (i in 0 until length) {
                infos.add(MyWalletRecordsInfo().formatBalanceRecord(jsonArray.optJSONObject(i)))
            }
        }
        // The adapter holds this same infos list, so notifying it is enough to show the new rows.
        recoresAdapter?.notifyDataSetChanged()
        // The empty-state text is shown only when no rows remain after this reply.
        if (infos.isEmpty()) {
            setNocontent("没有变动记录")
        } else {
            headView?.setVisiNocontent(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        smid = intent.getStringExtra("smid")
        setContentViews(R.layout.activity_my_balance)
        setTitle("我的余额")
        setAcTitle("我的余额页")
        initViews()
        // initViews runs first, so the refresh listeners and the adapter exist before the first
        // reply arrives.
        setRefresh(true)
    }

    override fun initViews() {
        super.initViews()
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener {
            // Pull-to-refresh goes back to page 1 without the loading text.
            pagenum = 1
            httpInitData()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnLoadMoreListener {
            // Load-more asks for the next page; its rows are appended because pagenum is then
            // above 1.
            pagenum++
            httpInitData()
        }
        findViewById<MyTextView>(R.id.wallet_record_title).text = "当前余额："
        // The adapter wraps infos directly. The list is only cleared and appended to, never
        // replaced.
        recoresAdapter = BalanceRecoresAdapter(infos)
        findViewById<MyRecyclerView>(R.id.listRecyclerView).adapter = recoresAdapter
    }
}
