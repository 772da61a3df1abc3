/*
 * Binds a home-page block of three ranking cards, each with a title, a sub-title and a
 * Template255View of goods, plus a block title and sub-title, then applies optional background
 * colour and bottom padding from the block's CSS entity. The view type 255 from getItemViewType
 * reaches onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then fills
 * it from mTemplateEntity. Inside each card, clicks on the sub-title and the rank view are
 * forwarded to the title, so one listener per card does the navigation.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.template.TemplateDataEntity255
import com.allavio.android.home.entity.template.TemplateEntity255
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.widget.Template255View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.util.StringUtils

/**
 * 描述：模版255
 *
 */
class TemplateAdapter255: SubAdapter {

    var temp: Int = 0

    constructor(context: Context, layoutHelper: LayoutHelper, count: Int, templateEntity: BasicEntity) : super(context, layoutHelper, count, templateEntity)


    /**
     * mTemplateEntity must be a TemplateEntity255, or the cast below throws ClassCastException; a
     * null data only leaves the text views empty.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mFlRoot: FrameLayout = holder.itemView.findViewById(R.id.mFlRoot)
        val mTvTitle: TextView = holder.itemView.findViewById(R.id.mTvTitle)
        val mTvSubTitle: TextView = holder.itemView.findViewById(R.id.mTvSubTitle)
        val mTvLeftTitle: TextView = holder.itemView.findViewById(R.id.mTvLeftTitle)
        val mTvRightTitle: TextView = holder.itemView.findViewById(R.id.mTvRightTitle)
        val mTvRankTitle: TextView = holder.itemView.findViewById(R.id.mTvRankTitle)
        val mTvLeftSubTitle: TextView = holder.itemView.findViewById(R.id.mTvLeftSubTitle)
        val mTvRightSubTitle: TextView = holder.itemView.findViewById(R.id.mTvRightSubTitle)
        val mTvRankSubTitle: TextView = holder.itemView.findViewById(R.id.mTvRankSubTitle)
        val mViewTopRank: Template255View = holder.itemView.findViewById(R.id.mViewTopRank)
        val mViewLeftRank: Template255View = holder.itemView.findViewById(R.id.mViewLeftRank)
        val mViewRightRank: Template255View = holder.itemView.findViewById(R.id.mViewRightRank)
        val entity: TemplateEntity255 = mTemplateEntity as TemplateEntity255
        val data = entity.data
        mTvTitle.text = data?.title
        mTvSubTitle.text = data?.subtitle
        val mList = data?.list
        // Cards are filled only when the list has exactly three entries; with any other size, or a
        // null list, this bind leaves the titles, listeners and rank views as they were.
        if(data !=null &&mList !=null && mList.size == 3){
            // Entry 0 fills the left card, entry 1 the right card and entry 2 the card whose views
            // are named Rank and TopRank.
            val rankOne = mList[0]
            mTvLeftTitle.text = rankOne.rank_name
            mTvLeftSubTitle.text = rankOne.rank_sub_name
            mTvLeftTitle.setOnClickListener {
                // When target is null no navigation happens, but the click is still passed to the
                // tracking helper.
                rankOne.target?.Go(mContext)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mTvLeftSubTitle.setOnClickListener {
                // performClick runs the title's listener, so this card's target is handled in one
                // place.
                mTvLeftTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewLeftRank.setOnClickListener {
                mTvLeftTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewLeftRank.setData(rankOne.goods, 40)
            val rankTwo = mList[1]
            mTvRightTitle.text = rankTwo.rank_name
            mTvRightSubTitle.text = rankTwo.rank_sub_name
            mTvRightTitle.setOnClickListener {
                rankTwo.target?.Go(mContext)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mTvRightSubTitle.setOnClickListener {
                mTvRightTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewRightRank.setOnClickListener {
                mTvRightTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewRightRank.setData(rankTwo.goods, 40)
            val rankThree = mList[2]
            mTvRankTitle.text = rankThree.rank_name
            mTvRankSubTitle.text = rankThree.rank_sub_name
            mTvRankTitle.setOnClickListener {
                rankThree.target?.Go(mContext)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mTvRankSubTitle.setOnClickListener {
                mTvRankTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewTopRank.setOnClickListener {
                mTvRankTitle.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            mViewTopRank.setData(rankThree.goods, 40)
        }
        // With no CSS entity the method returns here, so neither background nor padding is
        // applied.
        val css: CssEntity = entity.css ?: return
        val mBackgroundColor = css.background_color
        // The colour is parsed only when the string is non-empty; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (!TextUtils.isEmpty(mBackgroundColor)) {
            mFlRoot.setBackgroundColor(Color.parseColor(mBackgroundColor))
        }
        // The bottom padding is half the pixel value that dpToPx returns for margin_bottom; if it
        // returns 30, the padding is 15.
        ViewUtils.setViewPaddingBottom(mFlRoot,StringUtils.dpToPx(mContext, css.margin_bottom.toFloat())/2)
    }

    /**
     * Only view type 255 gets this block's layout; any other type is left to SubAdapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return if (viewType == 255) {
            MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_255, parent, false))
        } else super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Every position reports type 255, which is the type onCreateViewHolder checks for.
     */
    override fun getItemViewType(position: Int): Int {
        return 255
    }
}
