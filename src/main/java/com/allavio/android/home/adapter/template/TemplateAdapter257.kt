/*
 * Binds a home-feed section showing a title, a subtitle, a horizontal row of cover cards whose
 * widths change with their scroll position, and a thin progress indicator under the row.
 * onBindViewHolder builds an inner card adapter, replaces any earlier indicator and scroll
 * listeners, attaches the snap helper, and then adds a scroll listener that does all the resizing.
 * The first time that listener runs, it measures the first card and fills the class fields (card
 * widths, scale, list height, scrollable total). Later runs read those fields to size each visible
 * card and move the indicator. Because the fields live on the adapter, that measurement happens
 * once per adapter instance, not once per bind.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.util.ImageLoadUtils
import app.util.StringUtils
import app.util.ViewUtils2
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateDataEntity257
import com.allavio.android.home.entity.template.TemplateEntity257
import com.allavio.android.home.utils.StartLinearSnapHelper
import com.allavio.android.home.utils.ViewUtils
import kotlin.math.abs

/**
 * Always reports view type 257 and inflates its own layout for it; all state below is shared by
 * every bind of this adapter.
 */
class TemplateAdapter257(context: Context, layoutHelper: LayoutHelper, type: Int, templateEntity: BasicEntity) : SubAdapter(context, layoutHelper, type, templateEntity) {

    //是否是第一次进入
    var haveInit: Boolean = false
    //一个item的宽度
    var itemWidth: Int = 0
    //一个item最大时的高度
    var maxItemHeight: Float = 0F
    //一个item最大时的宽度
    var maxItemWidth: Float = 0F
    //一个item最小时的宽度
    var minItemWidth: Float = 0F
    //item最大时的缩放效果
    var maxScale: Float = 1F
    //item最小时的缩放效果
    var minScale: Float = 1F

    //recyclerView的宽度
    var maxWidth: Int = 0

    //可滚动的总长度
    var total:Int = 0

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mFlRoot: FrameLayout = holder.itemView.findViewById(R.id.mFlRoot)
        // The cast throws if the section entity is not a TemplateEntity257, so this adapter must
        // only be built with that entity type.
        val mBasicEntity: TemplateEntity257 = mTemplateEntity as TemplateEntity257
        val mEntity: TemplateDataEntity257? = mBasicEntity.data

        val mTvTitle: TextView = holder.itemView.findViewById(R.id.mTvTitle)
        val mTvSubTitle: TextView = holder.itemView.findViewById(R.id.mTvSubTitle)
        val mFlIndex: FrameLayout = holder.itemView.findViewById(R.id.mFlIndex)
        val mRvList: RecyclerView = holder.itemView.findViewById(R.id.mRvList)

        mTvTitle.text = mEntity?.title
        mTvSubTitle.text = mEntity?.remark

        // A fresh horizontal manager is set on every bind, so a recycled holder does not keep an
        // old layout state.
        mRvList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        mEntity?.let {
            it.list?.let { array ->

                val mAdapter: BaseQuickAdapter<TemplateDataEntity257.ItemBean, BaseViewHolder> = object : BaseQuickAdapter<TemplateDataEntity257.ItemBean, BaseViewHolder>(R.layout.item_main_index_257, array as MutableList<TemplateDataEntity257.ItemBean>?) {
                    // Fills one card with its cover image, topic name and recommendation text; the
                    // card's width is not set here but by the scroll listener below.
                    override fun convert(holder: BaseViewHolder, item: TemplateDataEntity257.ItemBean) {
                        val mIvThumb: ImageView = holder.getView(R.id.mIvThumb)
                        ImageLoadUtils.loadImageWithOptions(mContext, mIvThumb, item.cover, 10, false, false)
                        holder.setText(R.id.mTvTitle, item.topic_name)
                        holder.setText(R.id.mTvSubTitle, item.recommend)
                    }
                }
                // The position from the click maps straight into the source list because the inner
                // adapter was built on that same list.
                mAdapter.setOnItemClickListener { _, _, p ->
                    val mItemEntity = array[p] as TemplateDataEntity257.ItemBean
                    mItemEntity.target?.Go(mContext)
                }

                //将指示器初始化
                val mTvIndex = TextView(mContext)
                // The 30dp track is split evenly among the items, so the indicator bar is one
                // item's share wide. coerceAtLeast(1) keeps an empty list from dividing by zero.
                val indexLayoutParams = FrameLayout.LayoutParams(ViewUtils2.dp2px(mContext, 30f) / array.size.coerceAtLeast(1), ViewUtils2.dp2px(mContext, 2f))
                mTvIndex.layoutParams = indexLayoutParams
                mTvIndex.setBackgroundColor(ContextCompat.getColor(mContext, R.color.green))
                // A rebound holder already has an indicator, so the old one is found by its tag
                // and removed before the new one is added; otherwise bars would pile up.
                mFlIndex.findViewWithTag<View>("mTvIndex")?.let { old -> mFlIndex.removeView(old) }
                mTvIndex.tag = "mTvIndex"
                mFlIndex.addView(mTvIndex)

                //处理效果
                val startSnapHelper = StartLinearSnapHelper()
                // Clearing the old listeners and the fling listener before attaching keeps a
                // recycled holder from running two resize listeners or two fling handlers.
                mRvList.clearOnScrollListeners()
                mRvList.onFlingListener = null
                startSnapHelper.attachToRecyclerView(mRvList)
                mRvList.adapter = mAdapter
                // Posting the scroll waits until the list has been laid out, so every bind starts
                // at the first card.
                mRvList.post {
                    mRvList.scrollToPosition(0)
                }
                mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // After a layout changes the visible range, RecyclerView also calls
                        // onScrolled with zero deltas, so cards are sized before the user scrolls.
                        for (index in 0 until recyclerView.childCount) {
                            //得到每个位置的
                            val mClItem: RelativeLayout = recyclerView.getChildAt(index) as RelativeLayout
                            // Each card root must be a RelativeLayout, or the cast above throws.
                            val mTvThumbTag: ImageView = mClItem.findViewById(R.id.mIvLook)
                            val mIvThumb: ImageView = mClItem.findViewById(R.id.mIvThumb)

                            val mItemLayoutParams: RecyclerView.LayoutParams = mClItem.layoutParams as RecyclerView.LayoutParams
                            val mIvThumbLayoutParams: ViewGroup.LayoutParams = mIvThumb.layoutParams

                            // The 10dp gap between cards is also used in the thresholds below and
                            // counted per item in total.
                            mItemLayoutParams.rightMargin = ViewUtils2.dp2px(mContext, 10f)

                            if (index == 0 && !haveInit) {
                                // Measured from the first visible card only while haveInit is
                                // false, before any resizing has been applied to it.
                                itemWidth = mClItem.right - mClItem.left
                                //将本行的高度算出来
                                val clItemHeight = mClItem.bottom - mClItem.top
                                //recyclerView的宽度
                                maxWidth = AppConfig.screenWidthCache - ViewUtils2.dp2px(mContext, 50f)
                                //最大的放大比例
                                maxScale = maxWidth / 16f * 9 / itemWidth
                                // The largest and smallest cards are 9/16 and 7/16 of the usable
                                // width. With a 1080px screen at density 3, maxWidth = 1080 - 150
                                // = 930, so maxItemWidth = 523.125 and minItemWidth = 406.875.
                                minScale = maxWidth / 16f * 7 / itemWidth
                                //最小的宽度
                                minItemWidth = maxWidth / 16f * 7
                                //最大的宽度
                                maxItemWidth = maxWidth / 16f * 9
                                // The list is made tall enough for the biggest card: the card
                                // height plus 90dp stretched by the extra scale. The cast requires
                                // the list's parent to be a LinearLayout.
                                maxItemHeight = ViewUtils2.dp2px(mContext, 90f) * (maxScale - 1) + clItemHeight
                                val mRvListLayoutParams = mRvList.layoutParams as LinearLayout.LayoutParams
                                mRvListLayoutParams.height = maxItemHeight.toInt()
                                mRvList.layoutParams = mRvListLayoutParams

                                //处理scroll效果
                                if (array.size <= 2) {
                                    total = maxWidth
                                } else if (array.size % 2 == 0) {
                                    // For an even count the scroll range is half the items times
                                    // maxWidth, less one maxWidth; for example, 4 items at 930
                                    // gives 930.
                                    total = array.size / 2 * maxWidth - maxWidth
                                } else {
                                    (array.size - 1) / 2 //中间的index
                                    // For an odd count one large card is added. With 5 items at
                                    // 930: 2*930 + 523.125 - 930 = 1453.
                                    total = ((array.size - 1) / 2 * maxWidth + maxItemWidth - maxWidth).toInt()
                                }
                                // The per-card 10dp gaps are then added; 5 items at density 3 add
                                // 150, giving 1603.
                                total += ViewUtils2.dp2px(mContext,10f) * array.size

                                haveInit = true
                            }

                            // This local width shadows the itemWidth field. It stays 0 when none
                            // of the ranges below matches.
                            var itemWidth: Float = 0F
                            // A top-left pivot keeps scaling anchored to the card's left edge.
                            mClItem.pivotX = 0F
                            mClItem.pivotY = 0F
                            // A card sliding off the left shrinks from max toward min as its left
                            // edge goes from 0 to -maxItemWidth.
                            if (mClItem.left < 0 && mClItem.left > -maxItemWidth) {
                                //从0到负数
                                val percent: Float = mClItem.left / maxItemWidth
                                itemWidth = maxItemWidth - abs(percent) * (maxItemWidth - minItemWidth)
                            }

                            // Within the first slot, the card shrinks as it moves right. With max
                            // 523 and min 407, left 0 gives 523 and left 261.5 gives about 465.
                            if (mClItem.left >= 0 && mClItem.left < (maxItemWidth + ViewUtils2.dp2px(mContext, 10f))) {
                                //该位置是左边最大元素位置
                                val percent: Float = (maxItemWidth - mClItem.left) / maxItemWidth
                                itemWidth = abs(percent) * (maxItemWidth - minItemWidth) + minItemWidth
                            }

                            // Past the first slot the width grows again from min. Left equal to
                            // maxItemWidth gives the minimum.
                            if (mClItem.left >= (maxItemWidth + ViewUtils2.dp2px(mContext, 10f)) && mClItem.left <= (maxWidth + ViewUtils2.dp2px(mContext, 10f))) {
                                //从正数到0
                                val percent: Float = (mClItem.left - maxItemWidth) / maxItemWidth
                                itemWidth = abs(percent) * (maxItemWidth - minItemWidth) + minItemWidth
                            }

                            // Cards beyond the visible width wait at full size.
                            if (mClItem.left > (maxWidth + ViewUtils2.dp2px(mContext, 10f))) {
                                itemWidth = maxItemWidth
                            }

                            mIvThumbLayoutParams.width = itemWidth.toInt()
                            mItemLayoutParams.width = itemWidth.toInt()
                            // The thumbnail keeps an 18:10 aspect ratio of the computed width.
                            mIvThumbLayoutParams.height = (itemWidth / 18 * 10).toInt()
                            mIvThumb.layoutParams = mIvThumbLayoutParams

                            mClItem.layoutParams = mItemLayoutParams

                            // The tag icon shows only on a card whose left edge has reached or
                            // passed the start of the list.
                            if (mClItem.left <= 0) {
                                mTvThumbTag.visibility = View.VISIBLE
                            } else {
                                mTvThumbTag.visibility = View.GONE
                            }

                        }

                        //将指示器进行处理
                        //指示器可移动的宽度
                        val indexViewWidth = ViewUtils2.dp2px(mContext, 30f) - ViewUtils2.dp2px(mContext, 30f) /array.size.coerceAtLeast(1)
                        // The bar travels the track minus its own width, in proportion to scroll
                        // offset over total. With 90px and 5 items, the bar is 18 and travels 72,
                        // so an offset of 1603 moves it 72px.
                        val indexOffset = indexViewWidth / total.toFloat() * recyclerView.computeHorizontalScrollOffset()
                        //translation
                        mTvIndex.translationX = indexOffset
                    }
                })
            }
        }

        mBasicEntity?.let {
            it.css?.let { mCss ->
                if (!TextUtils.isEmpty(mCss.background_color)) mFlRoot.setBackgroundColor(Color.parseColor(mCss.background_color))

                // Half of the configured bottom margin, converted from dp, becomes the section's
                // bottom padding.
                ViewUtils.setViewPaddingBottom(mFlRoot, StringUtils.dpToPx(mContext, mCss.margin_bottom.toFloat())/2);
            }
        }
    }

    override fun getItemViewType(position: Int): Int = 257

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // Only type 257 gets the template layout; any other type falls back to the parent adapter.
        if (viewType == 257) {
            return MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.template_main_index_257, parent, false))
        }

        return super.onCreateViewHolder(parent, viewType)
    }
}
