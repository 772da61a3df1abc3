/*
 * Builds a home-page block with a title, a vertical stack of Template256View rows (one for each
 * list entry) and a "more" icon that navigates to the block's target. getItemViewType reports 256
 * so that onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * mTemplateEntity. Background colour and bottom padding come from the optional CSS entity, as in
 * the other templates.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.template.TemplateEntity256
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.widget.Template256View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.StringUtils
import app.util.ViewUtils2

/**
 * 描述：模版256
 *
 */
class TemplateAdapter256: SubAdapter {

    constructor(context: Context, layoutHelper: LayoutHelper, count: Int, templateEntity: BasicEntity) : super(context, layoutHelper, count, templateEntity)


    /**
     * mTemplateEntity must be a TemplateEntity256, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mFlRoot: FrameLayout = holder.itemView.findViewById(R.id.mFlRoot)
        val entity: TemplateEntity256 = mTemplateEntity as TemplateEntity256
        val data = entity.data
        val mTvTitle: TextView = holder.itemView.findViewById(R.id.mTvTitle)
        val mLl256: LinearLayout = holder.itemView.findViewById(R.id.mLl256)
        mTvTitle.text = data?.title
        // Old rows are removed first, so binding the same holder again does not stack rows twice.
        mLl256.removeAllViews()
        // A null data or list adds no rows; otherwise each entry gets a new full-width,
        // wrap-height row with a 10 dp top margin.
        data?.list?.forEach {
            val mTemplateView = Template256View(mContext)
            val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, ViewUtils2.dp2px(mContext, 10f), 0, 0)
            mTemplateView.layoutParams = params
            mTemplateView.setData(it)
            mLl256.addView(mTemplateView)
        }
        val mMoreTarget: View = holder.itemView.findViewById(R.id.more_icon)
        mMoreTarget.run {
            // The icon is shown and clickable only when the block has a target; otherwise it is
            // set to GONE and takes no space.
            if(entity.data?.target == null ) visibility = View.GONE
            else {
                visibility = View.VISIBLE
                setOnClickListener {
                    // The target is read again when the click happens, not captured at bind time.
                    entity.data?.target?.Go(mContext)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
        // Without a CSS entity the method returns here, so no background or padding is applied.
        val css: CssEntity = entity.css ?: return
        val mBackgroundColor = css.background_color
        if (!TextUtils.isEmpty(mBackgroundColor)) {
            mFlRoot.setBackgroundColor(Color.parseColor(mBackgroundColor))
        }
        // The bottom padding is half of dpToPx's result for margin_bottom.
        ViewUtils.setViewPaddingBottom(mFlRoot,StringUtils.dpToPx(mContext, css.margin_bottom.toFloat())/2)
    }

    /**
     * Only view type 256 uses this layout; other types fall through to SubAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return if (viewType == 256) {
            MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_256, parent, false))
        } else super.onCreateViewHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return 256
    }
}
