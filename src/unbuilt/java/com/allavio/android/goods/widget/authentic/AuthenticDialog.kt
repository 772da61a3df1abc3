/*
 * Shows a bottom dialog, three quarters of the screen tall, that loads tab content for a goods id
 * and builds one list page per tab. Calling show(gid) opens the dialog and sends a request with
 * this dialog as the listener. On success, ResultSucceed passes the JSON to setData. setData
 * builds the entities, the page views and a new pager adapter, then binds the tab strip to the
 * pager. A failed request dismisses the dialog, and the other listener callbacks do nothing.
 */
package com.allavio.android.goods.widget.authentic

import android.content.Context
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.b
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.config.AppConstants
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.view.ZLTabView
import com.allavio.android.goods.R
import com.widget.library.recyclerview.MyRecyclerView

import org.json.JSONObject

/**
 * 正品预览的弹窗
 */
class AuthenticDialog(context: Context) : BasicDialog(context, R.style.dialog_trans_style), b.d, OnPostResultListener {
    var viewPager: ViewPager? = null
    private var zlTabView: ZLTabView? = null

    init {
        setContentView(R.layout.goods_details_authentic_dialog)
        setFull()
        setWindowAnimations(R.style.slide_bottom_to_up_animation)
        setGravity(Gravity.BOTTOM)
        // Height uses integer math, so a 1920 pixel screen gives 1920*3/4 = 1440.
        setHeight(AppConstants.getScreenHeight() * 3 / 4)
        initView()
    }

    // 初始化界面视图
    private fun initView() {
        viewPager = findViewById(R.id.viewPager)
        zlTabView = findViewById(R.id.tabView)
        zlTabView?.setTextGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        // Tapping the root view closes the dialog.
        findViewById<View>(R.id.dialog_main).setOnClickListener { dismiss() }
    }

    /**
     * 设置页面数据
     *
     * @param jsonObject
     */
    fun setData(jsonObject: JSONObject) {
        // Each array element yields one entity and one RecyclerView at the same index, so the
        // title for page i matches view i.
        val viewList = ArrayList<View>()
        val infoEntitys = ArrayList<AuthenticEntity>()
        // 解构接口信息
        val list = jsonObject.optJSONArray("data")
        val length = list.length()
        for (i in 0 until length) {
            val data = list.optJSONObject(i)
            val information = AuthenticEntity(data)
            infoEntitys.add(information)
            val recyclerView = MyRecyclerView(context)
            recyclerView.layoutManager = VirtualLayoutManager(context)
            val adapter = AuthenticRecyclerAdapter(information.content)
            recyclerView.adapter = adapter
            recyclerView.tag = information.tabName
            viewList.add(recyclerView)
        }
        /*添加页卡视图*/
        val mViewPagerAdapter = AdapterAuthenticViewPager(viewList)
        // 设置tab的文本以及标签
        mViewPagerAdapter.infoEntitys = infoEntitys
        // Each call installs a new adapter, so a repeated response rebuilds every page instead of
        // appending to the old ones.
        viewPager?.adapter = mViewPagerAdapter
        zlTabView?.setViewPager(viewPager)
    }

    /**
     * 接口请求
     *
     * @param gid
     */
    fun show(gid: String) {
        // The base show runs only when the dialog is hidden, so calling this again while visible
        // just fetches the data again.
        if (!isShowing) {
            super.show()
        }
        // 向服务器请求数据
        XHttpUtils(1, context, this).apply {
            addPara("gid", gid)
            send("/goods/detail/quality.html?do=Index")
        }
    }

    override fun resultFirst(requestID: Int, vararg datas: Any) {}

    override fun ResultFinal(requestID: Int, vararg datas: Any) {}

    override fun onItemClick(view: View, position: Int) {}

    override fun ResultSucceed(result: JSONObject, requestID: Int, vararg datas: Any) {
        setData(result)
    }

    /**
     * On failure the dialog closes rather than staying open and empty.
     */
    override fun ResultFailed(requestID: Int, msg: String?, vararg datas: Any) {
        dismiss()
    }

    override fun resultOtherMode(result: JSONObject?, requestID: Int, vararg datas: Any) {}

    override fun onHttpLoading(requestID: Int, total: Long, current: Long, isUploading: Boolean, vararg datas: Any) {}
}
