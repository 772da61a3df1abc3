/*
 * Shows a bottom sheet that requests quality data for a goods id and builds one tab page per
 * returned entry. show(gid) sends the request with this dialog as listener; ResultSucceed passes
 * the JSON to setData, which builds an entity and a recycler view per array item, hands both lists
 * to AdapterAuthenticViewPager and binds the tab view to the pager. A failed request dismisses the
 * dialog, and the other callbacks do nothing.
 */
package com.allavio.android.app.goods.widget.authentic

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicDialog
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.http.XHttpUtils
import com.allavio.android.app.base.view.ZLTabView
import app.config.AppConfig
import com.allavio.android.app.goods.R
import com.widget.library.recyclerview.MyRecyclerView
import org.json.JSONObject
import listener.OnItemClickListener

class AuthenticDialog(context: Context):
    BasicDialog(context, R.style.dialog_trans_style),
    OnPostResultListener,
    OnItemClickListener {
    var viewPager: ViewPager? = null
    private var zlTabView: ZLTabView? = null

    /**
     * The content view must be set before initView, which looks up views inside that layout; the
     * height is three quarters of the screen, so a 2400 px screen gives 1800.
     */
    init {
        setContentView(R.layout.goods_details_authentic_dialog)
        setFull()
        setWindowAnimations(R.style.slide_bottom_to_up_animation)
        setGravity(Gravity.BOTTOM)
        setHeight(AppConfig.getScreenHeight() * 3 / 4)
        initView()
    }

    private fun initView() {
        viewPager = findViewById(R.id.viewPager)
        zlTabView = findViewById(R.id.tabView)
        if (zlTabView != null) {
            zlTabView!!.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        }
        // Tapping the dialog_main view closes the dialog.
        findViewById<View>(R.id.dialog_main).setOnClickListener {
            dismiss()
        }
    }

    override fun ResultFinal(code: Int, vararg objs: Any?) {

    }

    override fun onHttpLoading(code: Int, total: Long, current: Long, downloading: Boolean,
                               vararg objs: Any?) {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun ResultFailed(code: Int, msg: String?, vararg objs: Any?) {
        dismiss()
    }

    override fun resultOtherMode(json: JSONObject?, code: Int, vararg objs: Any?) {

    }

    override fun resultFirst(code: Int, vararg objs: Any?) {
    }

    override fun ResultSucceed(json: JSONObject, code: Int, vararg objs: Any?) {
        setData(json)
    }

    fun setData(jsonObject: JSONObject) {
        val viewList: MutableList<View> = ArrayList()
        val entityList: MutableList<AuthenticEntity> = ArrayList()
        // A missing "data" array gives a length of 0, so no pages are built and the pager receives
        // an empty adapter.
        val array = jsonObject.optJSONArray("data")
        val len = array?.length() ?: 0
        for (index in 0 until len) {
            val itemJson = array.optJSONObject(index)
            val entity = AuthenticEntity(itemJson)
            entityList.add(entity)
            // Each page is its own recycler view with a separate VirtualLayoutManager and adapter,
            // fed with that entity's parsed content list; the tab name is stored as the view's
            // tag.
            val recyclerView = MyRecyclerView(context)
            recyclerView.setLayoutManager(VirtualLayoutManager(context))
            val authenticRecyclerAdapter = AuthenticRecyclerAdapter(entity.content)
            recyclerView.setAdapter(authenticRecyclerAdapter)
            recyclerView.tag = entity.tabName
            viewList.add(recyclerView)
        }
        // Both lists grow in the same loop, so index n in each belongs to the same tab.
        val pagerAdapter = AdapterAuthenticViewPager(entityList, viewList)
        if (viewPager != null) {
            viewPager!!.adapter = pagerAdapter
        }
        if (zlTabView != null) {
            zlTabView!!.setViewPager(viewPager)
        }
    }

    /**
     * The dialog is shown only if not already showing, but every call sends a new request with
     * code 1; the pager fills only when the response arrives through ResultSucceed.
     */
    fun show(gid: String) {
        if (!isShowing) {
            super.show()
        }
        val httpUtils = XHttpUtils(1, context, this)
        httpUtils.addPara("gid", gid)
        httpUtils.send("/goods/detail/quality.html?do=Index")
    }
}
