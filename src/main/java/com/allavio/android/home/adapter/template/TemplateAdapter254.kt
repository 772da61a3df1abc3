/*
 * Renders one home-page template holding two horizontally scrolling goods lists (the berserk list
 * and the bargain list) under a header with a gradient badge, optional "more" icons and CSS
 * styling, and every five seconds swaps one random item in one of the lists. onCreateViewHolder
 * inflates the layout, and onBindViewHolder casts mTemplateEntity to TemplateEntity254, fills the
 * views and stores both list views in fields that the timer task later reads. The task reposts
 * itself through the handler, so the loop runs until cancel clears isAutoPlay. onStart and onStop,
 * plus the end of each bind, start or stop this loop.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.util.StringUtils
import app.util.ViewUtils2
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.index.TemplateItemDataView254Goods
import com.allavio.android.home.entity.template.TemplateEntity254
import com.allavio.android.home.utils.HomeAlphaItemAnimator
import com.allavio.android.home.utils.ViewUtils
import com.widget.library.roundlayout.RoundLinearLayout
import com.youth.banner.WeakHandler

class TemplateAdapter254(context: Context, layoutHelper: LayoutHelper, orientation: Int, templateEntity: BasicEntity)
    : SubAdapter(context, layoutHelper, orientation, templateEntity) {
    /**
     * Set during onBindViewHolder and read by the timer task; it stays null until the first bind,
     * so early ticks refresh nothing.
     */
    private var listView: MainHorizontalListView? = null
    private var bargainListView: MainHorizontalListView? = null

    /**
     * Posts the auto-swap task with a delay and removes it again in cancel and startAutoPlay.
     */
    private val handler = WeakHandler()

    // Periodically swaps one random item in either the hot list or the bargain list
    private val task: Runnable = Runnable {
        // Checked inside the task as well, so a tick that runs after cancel neither changes data
        // nor reschedules.
        if (isAutoPlay) {
            val tempListBargain = this.templateEntity?.data?.tempListBargain
            val tempListBargainSize = tempListBargain?.size
            val TempListBerserk = this.templateEntity?.data?.tempListBerserk
            val TempListBerserkSize = TempListBerserk?.size
            // Index in 0..3: for example 0.9 * 4 = 3.6 becomes 3. The size > 3 checks below
            // guarantee at least four items, so the index is always within the list.
            val random = (Math.random() * 4).toInt()
            // Even roll picks the berserk list when it has more than three items; otherwise the
            // bargain list is tried. If neither qualifies, nothing changes but the task still
            // reschedules.
            if (((Math.random() * 100).toInt() % 2 == 0) && TempListBerserkSize != null && TempListBerserkSize > 3) {
                this.templateEntity?.data?.upTempListBerserk(random)
                listView?.refreshItem(random)
            } else if (tempListBargainSize != null && tempListBargainSize > 3) {
                this.templateEntity?.data?.upTempListBargain(random)
                bargainListView?.refreshItem(random)
            }
            // Self-rescheduling is what makes this a repeating loop rather than a single swap.
            autoPlay()
        }
    }

    private fun autoPlay() {
        handler.postDelayed(task, delayTime.toLong())
    }

    /**
     * Interval in milliseconds: 5 * 1000 = 5000.
     */
    private val delayTime = 5 * 1000

    /**
     * Clearing the flag and dropping pending posts together stops both queued and currently
     * running ticks from continuing.
     */
    fun cancel() {
        isAutoPlay = false
        handler.removeCallbacks(task)
    }

    var isAutoPlay: Boolean = true

    fun getBargainListView(): MainHorizontalListView? {
        return bargainListView
    }

    fun setBargainListView(bargainListView: MainHorizontalListView?) {
        this.bargainListView = bargainListView
    }

    /**
     * Builds a new animator on every read, so each list gets its own instance with a 200 ms change
     * animation.
     */
    val itemAnimator: HomeAlphaItemAnimator
        get() {
            val homeAnimator = HomeAlphaItemAnimator()
            homeAnimator.changeDuration = 200
            return homeAnimator
        }

    fun getListView(): MainHorizontalListView? {
        return listView
    }

    fun setListView(listView: MainHorizontalListView?) {
        this.listView = listView
    }

    var templateEntity: TemplateEntity254? = null

    override fun onStart() {
        super.onStart()
        startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        cancel()
    }

    /**
     * Removing pending posts first keeps repeated calls (each bind and onStart) from stacking
     * several parallel timers.
     */
    fun startAutoPlay() {
        isAutoPlay = true
        handler.removeCallbacks(task)
        autoPlay()
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // Throws ClassCastException if the entity is not a TemplateEntity254.
        templateEntity = mTemplateEntity as TemplateEntity254
        val mLlRoot = holder.itemView.findViewById<LinearLayout>(R.id.mLlRoot)
        val bgView = holder.itemView.findViewById<RoundLinearLayout>(R.id.bgView)
        bgView.setTopRightRadius(ViewUtils2.sp2px(mContext, 30f))
        //标题
        val titleView = holder.itemView.findViewById<TextView>(R.id.titleView)
        //大标题init
        titleView.text = templateEntity?.data?.title
        //倒计时
        val tvRemainTime = holder.itemView.findViewById<TextView>(R.id.leftTipText)
        tvRemainTime.text = templateEntity?.data?.timeTitle
        //距离结束
        val tvState = holder.itemView.findViewById<TextView>(R.id.leftTipText2)
        tvState.text = templateEntity?.data?.stateTitle
        //设置渐变色
        val drawable = tvState.background as GradientDrawable
        val mainBgColor: String? = templateEntity?.data?.begColor
        val mainBgColorTo: String? = templateEntity?.data?.endColor

        drawable.colors = intArrayOf(Color.parseColor(mainBgColor), Color.parseColor(mainBgColorTo))

        //暴火
        val berserkListView = holder.itemView.findViewById<MainHorizontalListView>(R.id.berserkListView)
        listView = berserkListView
        berserkListView?.addItemBinder(TemplateItemDataView254Goods(0, R.layout.template_main_index_254_goods))
        listView?.itemAnimator = itemAnimator
        // Deferred until after layout so measuredWidth is known; each item takes a quarter of the
        // width, for example 1080 px gives 270 px, matching the four-slot index range used by the
        // task.
        listView?.post {
            listView?.let { listView?.setItemWidth(it.measuredWidth / 4) }
            listView?.initDatas(templateEntity?.data?.tempListBerserk)
        }
        //大标题init2
        val titleView2 = holder.itemView.findViewById<TextView>(R.id.titleView2)
        titleView2.text = templateEntity?.data?.bargainTitle
        //大标题more
        val titleView3 = holder.itemView.findViewById<TextView>(R.id.titleView3)
        titleView3.text = templateEntity?.data?.bargainRemark

        //特惠
        val bargainListView = holder.itemView.findViewById<MainHorizontalListView>(R.id.bargainListView)
        this.bargainListView = bargainListView
        // The binder, animator and deferred data load are applied only when the layout actually
        // contains the bargain list.
        if (bargainListView != null) {
            getBargainListView()?.addItemBinder(TemplateItemDataView254Goods(0, R.layout.template_main_index_254_goods_2))
            getBargainListView()?.itemAnimator = itemAnimator
            getBargainListView()?.post {
                this.bargainListView?.setItemWidth(bargainListView.measuredWidth / 4)
                this.bargainListView?.initDatas(templateEntity?.data?.tempListBargain)
            }
        }

        //点击跳转
        val more_icon = holder.itemView.findViewById<View>(R.id.more_icon)
        val berserkType = templateEntity?.data?.berserkTarget?.mode
        // TextUtils.isEmpty is true for null as well, so a missing target or mode hides the icon.
        if (TextUtils.isEmpty(berserkType)) {
            more_icon.visibility = View.GONE
        } else {
            more_icon.visibility = View.VISIBLE
            more_icon.setOnClickListener {
                templateEntity?.data?.berserkTarget?.Go(mContext)
            }
        }

        val more_icon2 = holder.itemView.findViewById<View>(R.id.more_icon_2)
        val bargainType = templateEntity?.data?.bargainTarget?.mode
        if (TextUtils.isEmpty(bargainType)) {
            more_icon2.visibility = View.GONE
        } else {
            more_icon2.visibility = View.VISIBLE
            more_icon2.setOnClickListener {
                templateEntity?.data?.bargainTarget?.Go(mContext)
            }
        }
        // Started only after both list fields are assigned, so the first tick has views to
        // refresh.
        startAutoPlay()

        // 设置CSS样式
        val cssEntity = templateEntity?.css ?: return
        //设置背景色
        val color = cssEntity.background_color
        // An empty background color leaves the root's existing background. The bottom padding that
        // follows is half the margin_bottom value converted from dp; if css is null, the method
        // returns before any of this styling.
        if (!TextUtils.isEmpty(color)) {
            mLlRoot.setBackgroundColor(Color.parseColor(color))
        }

        //设置下边距的距离
        ViewUtils.setViewPaddingBottom(mLlRoot, StringUtils.dpToPx(mContext, cssEntity.margin_bottom.toFloat()) / 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // getItemViewType always returns 254, so this adapter always inflates its own layout.
        if (viewType == 254) {
            return MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_254, parent, false))
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return 254
    }

}
