/*
 * Runs an order search screen that keeps up to ten recent keywords and shows results in an
 * embedded order list fragment. The history is a comma-joined string in AppPrefs; onCreate splits
 * it into list, which also backs the tag adapter. A search starts from the keyboard's search
 * action, the search button or a history tag. Each path ends in searchOrder, which hands the
 * keyword to the fragment, hides the history panel and shows the results container. The activity
 * also serves as the fragment's listener for refresh, delivery and rebuy callbacks.
 */
package com.allavio.android.app.activity.myepet.order

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.allavio.android.app.activity.AlertActivityWebViewActivity
import com.allavio.android.app.base.basic.BaseActivity
import com.allavio.android.app.fragment.myepet.order.MyOrderListFragment
import com.allavio.android.app.listenner.orderlist.OnMyOrderListListener
import com.allavio.android.app.manager.broadcast.ManagerBroadcast
import com.allavio.android.app.view.flowtag.FlowTagLayout
import com.allavio.android.app.view.flowtag.OnTagClickListener
import com.allavio.android.user.R
import com.widget.library.widget.MyEditText

import app.util.AppPrefs
import app.util.StringUtils
import app.util.ToastUtils

/**
 * 订单搜索
 */
class ActivityOrderSearch : BaseActivity(),
    OnMyOrderListListener, OnTagClickListener,
    TextView.OnEditorActionListener {
    /**
     * Newest-first keyword history, shared with the tag adapter, so changes here appear after
     * notifyDataSetChanged.
     */
    private var list: MutableList<String> = mutableListOf()
    private var adapterOrderSearch: AdapterOrderSearch? = null
    /**
     * Created with the activity so that searchOrder can call it; it is added to mOrderListView in
     * onCreate.
     */
    private val myOrderListFragment: MyOrderListFragment = MyOrderListFragment(false, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_search)
        // Runs after setContentView because it may hide mLlHistory when no history is stored.
        initHistory()
        findViewById<AppCompatImageView>(R.id.mIvSearchViewBack).setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvDeleteHistory).setOnClickListener(this)
        findViewById<TextView>(R.id.searchView).setOnClickListener(this)
        findViewById<FlowTagLayout>(R.id.historyView).setOnTagClickListener(this)
        findViewById<MyEditText>(R.id.mEtSearchContent).setOnEditorActionListener(this)
        // Takes the same list instance that initHistory has just filled.
        adapterOrderSearch = AdapterOrderSearch(layoutInflater, list)
        findViewById<FlowTagLayout>(R.id.historyView).adapter = adapterOrderSearch
        adapterOrderSearch?.notifyDataSetChanged()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // 第一个参数是上边在Activity中定义的容器，第二个参数是要添加的Fragment
        fragmentTransaction.add(R.id.mOrderListView, myOrderListFragment)
        // 提交一个事务
        fragmentTransaction.commit()
        // Puts the cursor in the search box as soon as the screen opens.
        findViewById<MyEditText>(R.id.mEtSearchContent).requestFocus()
    }

    override fun sendEpetRefresh() {
        // Sends the refresh broadcast through ManagerBroadcast with this activity as context.
        ManagerBroadcast.sendEpetRefresh(this)
    }

    override fun deliverySuccess(orderId: String?) {
        // Opens AlertActivityWebViewActivity for the order that was delivered.
        AlertActivityWebViewActivity.star(this@ActivityOrderSearch, orderId)
    }

    override fun httpBuyOnce(goods: String?, orderid: String?) {
        // Shows a loading message, then sends the order id with the action "rebuy" to
        // GoHttpAddCart.
        setLoading("正在操作 ....")
        GoHttpAddCart(
            "0",
            "rebuy",
            orderid,
            ""
        )
    }

    /**
     * 初始化历史查询记录
     */
    private fun initHistory() {
        if (!TextUtils.isEmpty(AppPrefs.getInstance().orderKeyword)) {
            val orderKeyword = AppPrefs.getInstance().orderKeyword
            // For example, a stored "cat food,leash" becomes two history tags in that order.
            val strings: List<String> = orderKeyword.split(",")
            val length = strings.size
            for (i in 0 until length) {
                list.add(strings[i])
            }
        } else {
            // With no saved keywords the whole history panel is hidden.
            findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        }
    }

    /**
     * 发起搜索
     */
    private fun searchOrder(keyword: String) {
        myOrderListFragment.setKeyword(keyword)
        // Results replace the history panel, so only one of the two is visible.
        findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
        findViewById<FrameLayout>(R.id.mOrderListView).visibility = View.VISIBLE
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            clickSearch()
        }
        // Returning false leaves the editor action unconsumed, so default IME handling still runs.
        return false
    }

    /**
     * 点击标签
     */
    override fun onItemClick(parent: FlowTagLayout?, view: View?, position: Int) {
        searchOrder(list[position])
        // Puts the tag text in the box and moves the cursor to its end; the history order is not
        // changed.
        findViewById<MyEditText>(R.id.mEtSearchContent).setText(list[position])
        findViewById<MyEditText>(R.id.mEtSearchContent).setSelection(list[position].length)
    }

    private fun clickSearch() {
        // 发起搜索
        val keyword = findViewById<MyEditText>(R.id.mEtSearchContent).text.toString().trim()
        // Blank or whitespace-only input is refused with a toast and starts no search.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showShort("搜索内容不能为空")
            return
        }
        // 添加到历史记录
        if (!list.contains(keyword)) {
            // Drops the oldest entry before inserting, so the list never grows past ten; with ten
            // items, index 9 goes and the new keyword becomes index 0.
            if (list.size == 10) {
                list.removeAt(9)
            }
            list.add(0, keyword)
            // Saved only when the keyword is new; repeating an old keyword keeps its position.
            AppPrefs.getInstance().orderKeyword = StringUtils.join(list, ',')
        }
        searchOrder(keyword)
    }

    override fun onClick(v: View?) {
        // Lets the base activity handle its own clicks first.
        super.onClick(v)
        when (v?.id) {
            R.id.mIvSearchViewBack -> finish()
            R.id.searchView -> clickSearch()
            R.id.mIvDeleteHistory -> {
                showCleanHistoryTip()
            }
        }
    }

    /**
     * 弹窗提示清楚历史记录
     */
    private fun showCleanHistoryTip() {
        AlertSelect("确定清空最近搜索吗?",
            { _, _ ->
                list.clear()
                AppPrefs.getInstance().orderKeyword = ""
                adapterOrderSearch?.notifyDataSetChanged()
                findViewById<LinearLayout>(R.id.mLlHistory).visibility = View.GONE
            }, null
        )
    }
}
