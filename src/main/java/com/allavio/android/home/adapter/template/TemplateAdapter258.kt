/*
 * Binds a home-page card split into two halves: the left half shows a tip line and up to two
 * product tiles from `data.vipToast`, and the right half shows a sign-in line and a horizontal
 * strip of sign items from `data.sign`. `getItemViewType` always returns 258, so
 * `onCreateViewHolder` always inflates `template_main_index_258`, and `onBindViewHolder` can look
 * up that layout's ids directly. Most widths start from half the screen width minus 40dp, and some
 * are set inside `View.post` so the neighbouring title has already been measured. The root
 * background colour and bottom padding from `css` are applied last, and binding ends early when
 * `css` is null.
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
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.image.GlideImageLoader2
import price.PriceFormatter
import app.util.StringUtils
import app.util.ViewUtils2
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.template.TemplateDataEntity258
import com.allavio.android.home.entity.template.TemplateEntity258
import com.allavio.android.home.utils.ViewUtils

class TemplateAdapter258(context: Context, layoutHelper: LayoutHelper, i: Int, templateEntity: BasicEntity): SubAdapter(context, layoutHelper, i, templateEntity) {
    override fun onBindViewHolder(holder: MainViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)

        //根布局
        val flRoot = holder.itemView.findViewById<FrameLayout>(R.id.mFlRoot)

        // The cast expects the entity passed to the constructor to be a `TemplateEntity258`; any
        // other type throws `ClassCastException` here.
        val templateEntity258: TemplateEntity258 = mTemplateEntity as TemplateEntity258

        val data = templateEntity258.data

        val tv1: TextView = holder.itemView.findViewById(R.id.mTvLeftTitle)
        val tv2: TextView = holder.itemView.findViewById(R.id.mTvRightTitle)
        val tv3: TextView = holder.itemView.findViewById(R.id.mTvLeftSubTitle)
        val tv4: TextView = holder.itemView.findViewById(R.id.mTvRightSubTitle)

        tv1.text = data?.leftTitle
        tv2.text = data?.rightTitle

        // `TextUtils.isEmpty` is true for null as well as "", so a missing `vipToast` hides the
        // subtitle.
        tv3.visibility = if (TextUtils.isEmpty(data?.vipToast?.tips)) View.GONE else View.VISIBLE
        // This runs after layout, so `tv1.getWidth()` is the measured title width. If the screen
        // is 1080px, dp2px gives 120px for 40dp and the title is 200px, the cap is 540 - 120 - 200
        // = 220px.
        tv3.post {
            tv3.maxWidth = AppConfig.getScreenWidth() / 2 - ViewUtils2.dp2px(mContext, 40f) - tv1.getWidth()
        }
        tv3.text = data?.vipToast?.tips

        tv4.visibility = if (TextUtils.isEmpty(data?.sign?.levelAppendText)) View.GONE else View.VISIBLE
        tv4.post {
            tv4.maxWidth = AppConfig.getScreenWidth() / 2 - ViewUtils2.dp2px(mContext, 40f) - tv2.getWidth()
        }
        tv4.text = data?.sign?.levelAppendText

        // A null `vipToast` or `target` makes the tap do nothing.
        holder.itemView.findViewById<ConstraintLayout>(R.id.mCl1)
            .setOnClickListener { v ->
                data?.vipToast?.target?.Go(mContext)
            }

        holder.itemView.findViewById<ConstraintLayout>(R.id.mCl2)
            .setOnClickListener { v ->
                data?.sign?.target?.Go(mContext)
            }


        val tvList = mutableListOf<TextView>(
            holder.itemView.findViewById<TextView>(R.id.mTv1),
            holder.itemView.findViewById<TextView>(R.id.mTv2)
        )

        //当前可用的一半宽度
        val canUseWidth = AppConfig.getScreenWidth() / 2 - ViewUtils2.dp2px(mContext, 40f)
        // Each product image is a square half of the usable half width. With a 1080px screen and
        // 120px for 40dp, that is (540 - 120) / 2 = 210px.
        val width = canUseWidth / 2
        ViewUtils2.setSize(holder.itemView.findViewById<View>(R.id.mIv1), width, width)
        ViewUtils2.setSize(holder.itemView.findViewById<View>(R.id.mIv2), width, width)

        val ivList = listOf<View>(
            holder.itemView.findViewById<View>(R.id.mIv1),
            holder.itemView.findViewById<View>(R.id.mIv2)
        )

        // Only the first two entries are shown and any further ones are ignored; a null entry
        // leaves its tile untouched.
        data?.vipToast?.list?.let { list ->
            if(list.size > 0) {
                list[0]?.let {
                    GlideImageLoader2.getInstance().displayWithScale(ivList[0], it.img, ImageView.ScaleType.CENTER_CROP)
                    tvList[0].visibility = if (TextUtils.isEmpty(it.subject)) View.GONE else View.VISIBLE
                    tvList[0].text = it.subject
                    holder.itemView.findViewById<TextView>(R.id.mTvPrice1).text = PriceFormatter.format(it.price)
                }
            }

            if(list.size > 1) {
                list[1]?.let {
                    GlideImageLoader2.getInstance().displayWithScale(ivList[1], it.img, ImageView.ScaleType.CENTER_CROP)
                    tvList[1].visibility = if (TextUtils.isEmpty(it.subject)) View.GONE else View.VISIBLE
                    tvList[1].text = it.subject
                    holder.itemView.findViewById<TextView>(R.id.mTvPrice2).text = PriceFormatter.format(it.price)
                }
            }
        }

        //文字的最大宽度设置
        tvList[0].maxWidth = (width * 0.9).toInt()
        // Titles are capped at 90% of the tile width, so a 210px tile gives 189px.
        tvList[1].maxWidth = (width * 0.9).toInt()

        // A new adapter is built on each bind, so the strip always reflects the current
        // `data.sign.dataList`.
        val signAdapter = object: BaseQuickAdapter<TemplateDataEntity258.SignItem, BaseViewHolder>(R.layout.view_item_sign, null) {
            override fun convert(holdr: BaseViewHolder, item: TemplateDataEntity258.SignItem) {

                holdr.setText(R.id.mTvDay, "第"+item.day+"天")
                holdr.setText(R.id.mTvCoin, item.desc)

                // Three items fit in the right half after 65dp is taken out. For example, (540 -
                // 195) / 3 = 115px when 65dp is 195px.
                val signWidth = (AppConfig.getScreenWidth() / 2 - ViewUtils2.dp2px(mContext, 65f)) / 3

                ViewUtils2.setWidthPx(holdr.getView<View>(R.id.mLlSign), signWidth)

                // The coin icon is sized by the helper from the ratio string "60x60" before its
                // image is loaded.
                ViewUtils2.setSizeByRatioFlags(holdr.getView<View>(R.id.mIvCoin), "60x60", true, true)

                GlideImageLoader2.getInstance().display(holdr.getView<View>(R.id.mIvCoin), item.image)

                // the third item gets its own plain style
                if(holdr.layoutPosition == 2){
                    // At position 2, `done` is not read, so that item never shows the signed
                    // style.
                    holdr.getView<LinearLayout>(R.id.mLlSign).setBackgroundResource(R.drawable.shape_rectangle_solid_white_border_no_corner_5)
                    holdr.setTextColor(R.id.mTvDay, ContextCompat.getColor(mContext, R.color.main_color_txt_gray9))
                    holdr.setTextColor(R.id.mTvCoin, ContextCompat.getColor(mContext, R.color.main_color_txt_gray9))
                    // `GONE` here differs from the unsigned branch's `INVISIBLE`, which keeps the
                    // tick's space.
                    holdr.getView<View>(R.id.haveSign).visibility = View.GONE
                } else {
                    // Only `done == 1` counts as signed; 0 or any other value falls to the
                    // unsigned style.
                    if(item.done == 1) {
                        //已完成
                        holdr.getView<LinearLayout>(R.id.mLlSign).setBackgroundResource(R.drawable.shape_template_258_have_sign)
                        holdr.setTextColor(R.id.mTvDay, ContextCompat.getColor(mContext, R.color.base_white))
                        holdr.setTextColor(R.id.mTvCoin, ContextCompat.getColor(mContext, R.color.base_white))
                        holdr.getView<View>(R.id.haveSign) .visibility = View.VISIBLE
                    } else {
                        //未完成
                        holdr.getView<LinearLayout>(R.id.mLlSign).setBackgroundResource(R.drawable.shape_template_258_have_not_sign)
                        holdr.setTextColor(R.id.mTvDay, ContextCompat.getColor(mContext, R.color.main_color_txt_gray9))
                        holdr.setTextColor(R.id.mTvCoin, ContextCompat.getColor(mContext, R.color.main_color_txt_gray9))
                        holdr.getView<View>(R.id.haveSign).visibility = View.INVISIBLE
                    }
                }

            }
        }
        // Tapping any sign item replays the click on `mCl2`, so it opens the same `sign.target` as
        // the right header.
        signAdapter.setOnItemClickListener { adapter, view, positon ->
            holder.itemView.findViewById<ConstraintLayout>(R.id.mCl2).performClick()
        }
        // A null list leaves the strip empty, because `BaseQuickAdapter` replaces null with an
        // empty list.
        signAdapter.setNewInstance(data?.sign?.dataList)
        holder.itemView.findViewById<RecyclerView>(R.id.mRvSign).adapter = signAdapter

        // The strip scrolls horizontally and is not reversed.
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.mRvSign).layoutManager = linearLayoutManager

        // Without `css`, the root keeps whatever background and padding it already had.
        val css = templateEntity258.css ?: return
        val background_color = css.background_color
        if (!TextUtils.isEmpty(background_color)) {
            // `Color.parseColor` throws `IllegalArgumentException` for a string it cannot parse.
            flRoot.setBackgroundColor(Color.parseColor(background_color))
        }
        // Only half of `margin_bottom` becomes padding. For example, `margin_bottom` 20 is
        // converted as 20dp and then halved to 10dp worth of pixels.
        ViewUtils.setViewPaddingBottom(flRoot, StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2)

    }

    /**
     * View type 258 inflates this card's layout; any other type is left to `SubAdapter`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MainViewHolder {
        val holder: MainViewHolder =
            if (i == 258) {
                MainViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.template_main_index_258, parent, false)
                )
            } else {
                super.onCreateViewHolder(parent, i)
            }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports 258, so `onCreateViewHolder` always takes its first branch.
        return 258
    }
}
