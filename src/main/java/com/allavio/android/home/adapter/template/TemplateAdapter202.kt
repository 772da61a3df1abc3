/*
 * Renders a single auto-playing image banner section for a vlayout page. getItemViewType always
 * reports 202, so onCreateViewHolder inflates the template layout. onBindViewHolder then reads the
 * template entity held by SubAdapter, sizes the banner from the first image and starts it. After
 * that it loads an optional background image and applies the section's CSS colour and bottom
 * padding. A bind stops early when the entity is of another type or has no data or no images, and
 * it skips the styling when there is no CSS.
 */
package com.allavio.android.home.adapter.template

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.CssEntity
import com.allavio.android.home.entity.basic.ImagesEntity
import com.allavio.android.home.entity.template.TemplateDataImageEntity
import com.allavio.android.home.entity.template.TemplateImageEntity
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.utils.glide.GlideImageLoader
import com.allavio.android.home.widget.HomeBanner

import app.config.AppConfig
import app.image.GlideImageLoader2
import app.util.RandomColor
import app.util.StringUtils
import app.util.ViewUtils2

class TemplateAdapter202(context: Context, layoutHelper: LayoutHelper?, type: Int, entity: BasicEntity?) :
        SubAdapter(context, layoutHelper, type, entity) {

    /**
     * Kept for the banner's click handler, which needs a Context to open the tapped image's
     * target.
     */
    private val context: Context = context


    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Anything other than a TemplateImageEntity leaves the holder as the superclass bound it.
        if (mTemplateEntity !is TemplateImageEntity) {
            return
        }
        val entity: TemplateImageEntity = mTemplateEntity as TemplateImageEntity
        val data: TemplateDataImageEntity = entity.getData() ?: return
        val imageList: ArrayList<ImagesEntity>? = data.getImages()
        if (imageList != null && !imageList.isEmpty()) {
            val mBannerTeamplate202: HomeBanner = holder.itemView.findViewById(R.id.banner_template202) as HomeBanner
            val layoutParams: ViewGroup.LayoutParams = mBannerTeamplate202.getLayoutParams()
            // The cast requires the banner's layout params to be FrameLayout params; any other
            // type throws ClassCastException.
            val params: FrameLayout.LayoutParams = layoutParams as FrameLayout.LayoutParams
            val entityImage = imageList.get(0)
            ViewUtils2.setSizeByRatio(mBannerTeamplate202, entityImage?.getImg_size(), true)
            // 计算banner的实际大小
            val w: Float = ("" + entityImage.getImagePercentWidth()).toFloat() / 750
            val imgWidth: Float = w * AppConfig.getScreenWidth()
            // The ratio reduces to the screen width divided by 750, so the height is the image
            // height times the screen width over 750. For example, width 375 and height 200 on a
            // 1080 px screen give w 0.5, a width of 540, a ratio of 1.44 and a height of 288.
            val ratio:Float = imgWidth / ("" + entityImage.getImagePercentWidth()).toFloat()
            val imgHeight = ratio * entityImage.getImagePercentHeight()

            // 这里修改layoutparams
            params.width = imgWidth.toInt()
            params.height = imgHeight.toInt()
            mBannerTeamplate202.setLayoutParams(params)

            mBannerTeamplate202.setImageLoader(GlideImageLoader())
            mBannerTeamplate202.setImages(imageList)
            mBannerTeamplate202.setBannerStyle(1)
            mBannerTeamplate202.isAutoPlay(true)
            mBannerTeamplate202.setDelayTime(3000)
            mBannerTeamplate202.start()
            mBannerTeamplate202.createIndicator(imageList.size)

            // The callback's index picks the tapped image, and its target is wrapped in an
            // EntityAdvInfo to navigate.
            mBannerTeamplate202.setOnBannerListener { it1 -> EntityAdvInfo(imageList.get(it1).getTarget()).Go(context) }
            //设置背景图片
            if (data.getBackground_img() != null) {
                GlideImageLoader2.getInstance().display(holder.itemView.findViewById(R.id.bgImage),
                        data.getBackground_img().getImg_url())

                ViewUtils2.setSizeByRatio(holder.itemView.findViewById(R.id.bgImage), data.getBackground_img().getImg_size() , false);
            }
            val css: CssEntity? = entity.getCss()
            // Without CSS, the background colour and the bottom padding are left untouched.
            if (css == null) {
                return
            }
            val mLlTemplate202Main: ViewGroup = holder.itemView.findViewById<ViewGroup>(R.id.ll_template202_main)
            val backgroundColor = css.getBackground_color()
            if (!TextUtils.isEmpty(backgroundColor)) {
                mLlTemplate202Main.setBackgroundColor(RandomColor.safeParseColor(backgroundColor))
            }
            // The bottom padding is half the pixel value that dpToPx returns for margin_bottom.
            ViewUtils.setViewPaddingBottom(mLlTemplate202Main, StringUtils.dpToPx(mContext, css.getMargin_bottom().toFloat()) / 2)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val holder: MainViewHolder
        // getItemViewType returns 202 for every position, so this branch is the one taken; any
        // other type would fall back to SubAdapter.
        if (viewType == 202) {
            val viewImg: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_202, parent, false)
            holder = MainViewHolder(viewImg)
        } else {
            holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return 202
    }

}
