/*
 * Shows a type-221 section of a vlayout page as a two-column grid of related items in a nested
 * RecyclerView, and also serves as the HTTP result listener for filter requests made from its
 * tabs. Binding copies the entity's items into entityTemplate221Data only when a different entity
 * instance arrives, then sets a new ItemTemplateAdapter221 over that list. ResultSucceed and
 * addItem later change the list in place and notify the latest adapter. A tab click shows the
 * progress dialog and posts a request tagged HTTP_RELATED_FILTER_CODE; resultFirst dismisses the
 * dialog and ResultSucceed swaps in a non-empty response. A touch listener, attached once per
 * RecyclerView, closes the dislike popup on the item at showRemoveMongoliaPosition when a press
 * lands on another item.
 */
package com.allavio.android.home.adapter.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.fastjson.JSON
import com.allavio.android.app.api.http.listener.OnPostResultListener
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.widget.magic_indicator.HXLinePagerIndicator
import com.allavio.android.app.base.widget.magic_indicator.LinePagerIndicatorEx
import com.allavio.android.home.IndexHttpConfig
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateEntity221
import com.allavio.android.home.entity.template.TemplateMenuDataEntity221
import com.allavio.android.home.mvp.view.IMainIndexTemplateView
import com.allavio.android.home.utils.SimplePagerTitleViewUtils
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.widget.IndexActivityCommonView
import com.allavio.android.home.widget.IndexContentArticleView
import com.allavio.android.home.widget.IndexContentToolsView
import com.allavio.android.home.widget.IndexContentVideoView
import com.allavio.android.home.widget.IndexRelatedGoodsView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.dialog.ProgressDialog
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
import app.util.RandomColor
import app.util.StringUtils
import dimen.DpUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TemplateAdapter221(
    context: Context?,
    layoutHelper: LayoutHelper?,
    type: Int,
    entity: BasicEntity?
) : SubAdapter(context, layoutHelper, type, entity), OnPostResultListener {
    private val menuDataEntity221List: MutableList<TemplateMenuDataEntity221> = ArrayList()
    /**
     * The list handed to ItemTemplateAdapter221 on bind; ResultSucceed and addItem change it in
     * place and then call notifyDataSetChanged on that adapter.
     */
    private val entityTemplate221Data: MutableList<BasicEntity> = ArrayList()
    /**
     * Created from mContext when the adapter is built; a tab click shows it and resultFirst
     * dismisses it.
     */
    val progressDialog: ProgressDialog = ProgressDialog(mContext)
    private var itemTemplateAdapter221: ItemTemplateAdapter221? = null
    /**
     * Set from outside; when non-null, bind hands it to the nested grid so item views can be
     * reused by every RecyclerView given the same pool.
     */
    var recycledViewPool: RecyclerView.RecycledViewPool? = null
    private var iMainIndexTemplateView: IMainIndexTemplateView? = null
    /**
     * Last entity whose items were copied; because the check uses identity (!==), rebinding the
     * same entity keeps items added by addItem or replaced by ResultSucceed.
     */
    private var boundEntity221: TemplateEntity221? = null

    fun setiMainIndexTemplateView(iMainIndexTemplateView: IMainIndexTemplateView?) {
        this.iMainIndexTemplateView = iMainIndexTemplateView
    }

    /**
     * Every position reports 221, which onCreateViewHolder matches to inflate this template's
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 221
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return if (viewType == 221) {
            MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_221, parent, false)
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }


    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // For any other entity type only the base class binding runs.
        if (mTemplateEntity !is TemplateEntity221) {
            return
        }
        // The copy below runs only for a new entity instance, so an ordinary rebind does not reset
        // the list.
        val entity = mTemplateEntity as TemplateEntity221

        //相关商品数据填充
        if (boundEntity221 !== entity) {
            boundEntity221 = entity
            this.entityTemplate221Data.clear()
            entityTemplate221Data.addAll(entity.getData())
        }
        // With no items the grid gets no adapter and the css styling below is skipped.
        if (entityTemplate221Data.isEmpty()) {
            return
        }

        val mRvRelated = holder.itemView.findViewById<RecyclerView>(R.id.index_rv_related_v460)
        // A new two-column GridLayoutManager is made on each bind.
        val layoutManager = GridLayoutManager(mContext, 2)
        mRvRelated.setHasFixedSize(true)
        // Keeps up to 200 off-screen item views attached without rebinding them.
        mRvRelated.setItemViewCacheSize(200)
        if (recycledViewPool != null) mRvRelated.setRecycledViewPool(recycledViewPool)

        //嵌套滑动禁用
        mRvRelated.setNestedScrollingEnabled(false)
        mRvRelated.setLayoutManager(layoutManager)

        //图片，标题等父布局的点击事件
        if (mRvRelated.getTag(R.id.index_rv_related_v460) == null) {
            // The boolean tag stored under the RecyclerView's own id marks the listener as
            // attached, so rebinding the same view doesn't stack one touch listener per bind.
            mRvRelated.addOnItemTouchListener(OnRecyclerItemClickListener(mRvRelated))
            mRvRelated.setTag(R.id.index_rv_related_v460, true)
        }
        // A new adapter is built on every bind; the field always points to the latest one, which
        // ResultSucceed, addItem and the gesture listener all use.
        itemTemplateAdapter221 =
            ItemTemplateAdapter221(entityTemplate221Data)
        mRvRelated.setAdapter(itemTemplateAdapter221)

        // Without css the background and bottom padding keep whatever the view already had.
        val css = entity.getCss() ?: return
        val mainView = holder.itemView.findViewById<FrameLayout>(R.id.fl_template221main)
        val mainBackColor = css.getBackground_color()
        if (!TextUtils.isEmpty(mainBackColor)) {
            mainView.setBackgroundColor(RandomColor.safeParseColor(mainBackColor))
        }
        // Bottom padding is half of margin_bottom after dp-to-px conversion; for example, a
        // converted value of 40 px gives 20 px.
        ViewUtils.setViewPaddingBottom(
            mainView,
            StringUtils.dpToPx(mContext, css.getMargin_bottom().toFloat()) / 2
        )
    }


    /**
     * Only responses with the HTTP_RELATED_FILTER_CODE value are handled: the "datas" string is
     * parsed as a JSON array into a temporary TemplateEntity221, and a null or empty result leaves
     * the current list untouched.
     */
    override fun ResultSucceed(result: JSONObject, RequestCode: Int, vararg obj: Any) {
        if (RequestCode == 10086) {
            //相关商品筛选数据请求
            val datasArray = JSON.parseArray(result.optString("datas"))
            val templateEntity221 = TemplateEntity221()
            templateEntity221.parseRelatedList(datasArray)
            val templatItemDataView221List = templateEntity221.getData()
            if (templatItemDataView221List != null && !templatItemDataView221List.isEmpty()) {
                entityTemplate221Data.clear()
                entityTemplate221Data.addAll(templatItemDataView221List)
                if (itemTemplateAdapter221 != null) itemTemplateAdapter221!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Failures are ignored here; only resultFirst closes the progress dialog.
     */
    override fun ResultFailed(RequestCode: Int, msg: String, vararg obj: Any) {}
    override fun resultFirst(RequestCode: Int, vararg objects: Any) {
        progressDialog.dismiss()
    }

    override fun resultOtherMode(result: JSONObject, RequestCode: Int, vararg obj: Any) {}
    override fun ResultFinal(RequestCode: Int, vararg objs: Any) {}
    override fun onHttpLoading(
        requestCode: Int, total: Long, read: Long,
        LoadEnd: Boolean, vararg objects: Any
    ) {
    }

    /**
     * Builds a CommonNavigator with one title per menu entry (0 when the list is null). Each title
     * click selects its tab and shows the dialog. It parses that entry's filters JSON into a map
     * and passes the map to iMainIndexTemplateView with "0". It also posts
     * IndexHttpConfig.httpFilterRelated with this adapter as the result listener.
     */
    private fun initTabLayout(
        indicator: MagicIndicator,
        list: List<TemplateMenuDataEntity221>?
    ) {
        val commonNavigator = CommonNavigator(mContext)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list?.size ?: 0
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // Line indicator sized through DpUtils: 15 dp wide, 5 dp high, 3 dp corner radius;
                // it accelerates at the start edge and decelerates with factor 2 at the end edge.
                val hxLinePagerIndicator: LinePagerIndicatorEx = HXLinePagerIndicator(context).also {
                    it.mode = 2
                    it.lineHeight = DpUtils.dpToPx(context, 5.0).toFloat()
                    it.lineWidth = DpUtils.dpToPx(context, 15.0).toFloat()
                    it.roundRadius = DpUtils.dpToPx(context, 3.0).toFloat()
                    it.startInterpolator = AccelerateInterpolator()
                    it.endInterpolator = DecelerateInterpolator(2f)
                }

                return hxLinePagerIndicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val utils = SimplePagerTitleViewUtils(context, 14, 12)
                utils.setText(list?.get(i)?.name)
                utils.setNormalColor(ContextCompat.getColor(context, R.color.ysf_black_333333))
                utils.setSelectedColor(ContextCompat.getColor(context, R.color.baseColorPrimary))
                utils.setOnClickListener { v: View? ->
                    indicator.onPageSelected(i)
                    indicator.onPageScrolled(i, 0f, 0)
                    if (!progressDialog.isShowing) progressDialog.show()
                    if (!list.isNullOrEmpty()) {
                        // The filters JSON is parsed once; the same map instance is passed to the
                        // view and, through an unchecked cast, to the HTTP call.
                        @Suppress("UNCHECKED_CAST")
                        val filterMap = JSON.parseObject(
                            list[i].filters,
                            MutableMap::class.java
                        ) as MutableMap<String, Any>
                        if (iMainIndexTemplateView != null) {
                            iMainIndexTemplateView?.httpFilterRelated("0", filterMap)
                        }
                        IndexHttpConfig.httpFilterRelated(
                            HTTP_RELATED_FILTER_CODE,
                            context,
                            @Suppress("UNCHECKED_CAST") (filterMap as MutableMap<String, String>),
                            this@TemplateAdapter221
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                return utils
            }
        })
        indicator.setNavigator(commonNavigator)
        // Every entry flagged selected moves the indicator, so when several are flagged the last
        // one wins.
        if (null != list) {
            var i = 0
            val size = list.size
            while (i < size) {
                if (list[i].selected) {
                    indicator.onPageSelected(i)
                    indicator.onPageScrolled(i, 0f, 0)
                }
                i++
            }
        }
    }

    /**
     * Appends the given items (null appends nothing), sets mCount to the full list size and
     * notifies the nested adapter if one has been bound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addItem(data: List<BasicEntity>?) {
        if (null != data) {
            entityTemplate221Data.addAll(data)
        }
        mCount = entityTemplate221Data.size
        if (itemTemplateAdapter221 != null) {
            itemTemplateAdapter221!!.notifyDataSetChanged()
        }
    }

    companion object {
        const val HTTP_RELATED_FILTER_CODE = 10086
    }

    //RecyclerView item点击事件
    private inner class OnRecyclerItemClickListener(recyclerView: RecyclerView) :
        RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetectorCompat

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            gestureDetector.onTouchEvent(e)
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            gestureDetector.onTouchEvent(e)
        }

        /**
         * Nothing to record; the detector keeps seeing events no matter what a child requests.
         */
        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        init {
            gestureDetector =
                GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener(recyclerView))
        }
    }

    //RecyclerView item按下事件
    private inner class ItemTouchHelperGestureListener(private val recyclerView: RecyclerView) :
        GestureDetector.SimpleOnGestureListener() {
        /**
         * Treats the adapter's showRemoveMongoliaPosition as the item with the open popup, using 0
         * when no adapter has been bound yet.
         */
        override fun onDown(e: MotionEvent): Boolean {
            val showRemoveMongoliaPosition =
                if (itemTemplateAdapter221 == null) 0 else itemTemplateAdapter221?.showRemoveMongoliaPosition ?: 0
            val childView: View? = recyclerView.findChildViewUnder(e.x, e.y)
            // A press on that item itself returns false so its own popup is left alone.
            if (childView != null && recyclerView.getChildViewHolder(childView).layoutPosition == showRemoveMongoliaPosition) {
                return false
            }

            //显示蒙层的位置的item控件执行相关的close方法
            if (recyclerView.getLayoutManager() != null) {
                // Looks up the layout manager's child at that index; if none exists, nothing is
                // closed and false is returned.
                val viewGroup =
                    recyclerView.getLayoutManager()!!.getChildAt(showRemoveMongoliaPosition) as ViewGroup?
                if (viewGroup == null) {
                    return false
                } else {
                    // The item's first child is checked against each of the five widget types, and
                    // a matching one has closeDislikePopup called; true is returned once the item
                    // view is found, whatever its type.
                    val childAt = viewGroup.getChildAt(0)
                    if (childAt is IndexRelatedGoodsView) {
                        childAt.closeDislikePopup()
                    }
                    if (childAt is IndexActivityCommonView) {
                        childAt.closeDislikePopup()
                    }
                    if (childAt is IndexContentToolsView) {
                        childAt.closeDislikePopup()
                    }
                    if (childAt is IndexContentArticleView) {
                        childAt.closeDislikePopup()
                    }
                    if (childAt is IndexContentVideoView) {
                        childAt.closeDislikePopup()
                    }
                    return true
                }
            }
            return false
        }
    }
}
