/*
 * Binds view type 253, a goods section with a title, a FlashTextView subtitle, a horizontal goods
 * list and an optional more button. The item width and the list data are set only inside a posted
 * runnable, after the list has been measured, so they arrive after the rest of the binding.
 * Styling from css comes last and is skipped when css is null.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.index.TemplateItemDataView253Goods
import com.allavio.android.home.entity.template.TemplateEntity253
import com.allavio.android.home.utils.ViewUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.roundlayout.RoundLinearLayout
import com.widget.library.widget.FlashTextView

import app.util.StringUtils
import app.util.ViewUtils2

/**
 * 商品列表模板
 */
class TemplateAdapter253 constructor(
    context: Context, layoutHelper: LayoutHelper,
    viewType: Int, templateEntity: BasicEntity
) : SubAdapter(context, layoutHelper, viewType, templateEntity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // getItemViewType always returns 253, so this branch inflates the goods layout; other
        // types use SubAdapter's holder.
        return if (viewType == 253) {
            MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_253, parent, false)
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 253
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val templateEntity: TemplateEntity253 = mTemplateEntity as TemplateEntity253
        val root = holder.itemView.findViewById<LinearLayout>(R.id.mLlRoot)
        val titleView = holder.itemView.findViewById<TextView>(R.id.titleView)
        titleView.text = templateEntity.data?.title
        val titleView2 = holder.itemView.findViewById<FlashTextView>(R.id.titleView2)
        titleView2.text = templateEntity.data?.subtitle
        val bgView = holder.itemView.findViewById<RoundLinearLayout>(R.id.bgView)
        // The top-right corner radius is 30 sp converted to pixels, the same radius the banner
        // template uses.
        bgView.setTopRightRadius(ViewUtils2.sp2px(mContext, 30f))
        val listView = holder.itemView.findViewById<MainHorizontalListView>(R.id.listView)
        listView.addItemBinder(TemplateItemDataView253Goods(0, R.layout.template_main_index_253_goods))
        // 测量完成后按宽度三等分设置条目宽度
        listView.post {
            // Integer division gives each goods item a third of the measured width; for example,
            // 1080 px gives 360 px, so three items fill the visible row. Before layout,
            // measuredWidth is 0, which is why this waits for post.
            listView.setItemWidth(listView.measuredWidth / 3)
            // initDatas runs after setItemWidth in the same runnable, so the width is already set
            // when the goods are handed over.
            listView.initDatas(templateEntity.data?.list)
        }
        val moreView = holder.itemView.findViewById<View>(R.id.more_icon)
        // Visibility is set in both branches, so a reused view never keeps the state of an earlier
        // bind, and the button shows only when a target exists.
        if (null == templateEntity.data?.target) {
            moreView.visibility = View.GONE
        } else {
            moreView.visibility = View.VISIBLE
            moreView.setOnClickListener { v ->
                templateEntity.data?.target?.Go(mContext)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
        //设置模板的样式
        val css = templateEntity.css
        if (null == css) {
            return
        }
        val bgColor = css.background_color
        if (!TextUtils.isEmpty(bgColor)) {
            root.setBackgroundColor(Color.parseColor(bgColor))
        }
        ViewUtils.setViewPaddingBottom(
            root,
            StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2
        )
    }
}
