/*
 * Binds view type 251, a home template with an auto-playing image carousel, a tappable promotional
 * image, a bouncing arrow and a looping frame animation. onBindViewHolder casts mTemplateEntity to
 * TemplateEntity251, stores its images in imageEntityList and hands them to the HomeBanner.
 * Because this adapter registers itself as the banner's listener, OnBannerClick later reads that
 * same list to find the tapped slide's target. The css background and bottom padding are applied
 * last, and only when css is present.
 */
package com.allavio.android.home.adapter.template

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alibaba.android.vlayout.LayoutHelper
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.entity.EntityAdvInfo
import com.allavio.android.home.IndexDataUtils
import com.allavio.android.home.R
import com.allavio.android.home.adapter.vlayout.SubAdapter
import com.allavio.android.home.entity.basic.ImagesEntity
import com.allavio.android.home.entity.template.TemplateEntity251
import com.allavio.android.home.utils.ViewUtils
import com.allavio.android.home.utils.glide.GlideImageLoader
import com.allavio.android.home.widget.HomeBanner
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.widget.library.roundlayout.RoundLinearLayout
import com.youth.banner.listener.OnBannerListener

import app.image.GlideImageLoader2
import app.util.StringUtils
import app.util.ViewUtils2
import app.animation.GiftAnimationHelper

/**
 * 轮播图模板
 */
class TemplateAdapter251(
    context: Context, layoutHelper: LayoutHelper,
    viewType: Int, templateEntity: BasicEntity
) : SubAdapter(context, layoutHelper, viewType, templateEntity),
    OnBannerListener {
    //图片实体
    var imageEntityList: List<ImagesEntity>? = null
    /**
     * Reassigned on every bind, so it refers to the banner of the most recently bound holder only.
     */
    var banner: HomeBanner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        // getItemViewType always returns 251, so this branch inflates the template layout; any
        // other type falls back to SubAdapter's holder.
        return if (viewType == 251) {
            MainViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.template_main_index_251, parent, false)
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 251
    }


    var imgHeadAnim: ImageView? = null

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val templateEntity: TemplateEntity251 = mTemplateEntity as TemplateEntity251
        val root = holder.itemView.findViewById<RelativeLayout>(R.id.ll_template_main)
        // 没有轮播图片时不绑定任何内容
        if (templateEntity.data?.images
                .also { imageEntityList = it } == null || imageEntityList!!.isEmpty()
        ) {
            return
        }
        val bannerLayout = holder.itemView.findViewById<RoundLinearLayout>(R.id.bannerLayout)
        val bannerLayoutParams = bannerLayout
            .layoutParams as RelativeLayout.LayoutParams
        val barHeight = IndexDataUtils.barHeight
        if (barHeight > 0) {
            bannerLayoutParams.topMargin = barHeight
        }
        bannerLayout.setTopRightRadius(ViewUtils2.sp2px(mContext, 30f))
        val entityImg = imageEntityList?.get(0)
        if (entityImg != null) {
            // The first image's img_size sizes the whole banner container, so every slide is shown
            // in that image's proportions.
            ViewUtils2.setSizeByRatio(bannerLayout, entityImg.img_size, false)
            banner = holder.itemView.findViewById(R.id.banner_template)
            // The cast requires the banner's parent to be a LinearLayout, and it throws if the
            // banner or its params are missing.
            val params = banner?.layoutParams as LinearLayout.LayoutParams
            banner?.setOnBannerListener(this)
            banner?.layoutParams = params
            banner?.setImageLoader(GlideImageLoader())
            banner?.setImages(imageEntityList)
            banner?.setBannerStyle(1)
            banner?.isAutoPlay(true)
            banner?.setDelayTime(5000)
            banner?.start()
            banner?.createIndicator(imageEntityList?.size ?: 0)
        }
        //设置宣传图、箭头图片与尺寸
        val arrowheadImage = holder.itemView.findViewById<ImageView>(R.id.arrowheadImage)
        val propagateImageView = holder.itemView.findViewById<ImageView>(R.id.propagateImageView)
        GlideImageLoader2.getInstance().displayWithScaleType(
            propagateImageView,
            templateEntity.data?.propagate?.img_url,
            ImageView.ScaleType.FIT_XY
        )
        GlideImageLoader2.getInstance().display(
            arrowheadImage,
            templateEntity.data?.arrowhead?.img_url
        )
        ViewUtils2.setSizeByRatio(propagateImageView, templateEntity.data?.propagate?.img_size, false)
        ViewUtils2.setSizeByRatio(arrowheadImage, templateEntity.data?.arrowhead?.img_size, true)
        // A tap opens the propagate target when there is one, then reports the click to Sensors
        // Data whether or not navigation happened.
        propagateImageView.setOnClickListener { v ->
            templateEntity.data?.propagate?.target?.Go(mContext)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //设置箭头动画
        if (null != arrowheadImage.getTag()) {
            (arrowheadImage.getTag() as AnimatorSet).removeAllListeners()
        }
        // Just before this call, the listeners of any AnimatorSet stored in the arrow's tag were
        // removed, so a rebound view carries none over into the new bounce. A tag of any other
        // type would make that cast throw.
        GiftAnimationHelper.startRepeatingBounce(arrowheadImage)
        //启动头部帧动画
        imgHeadAnim = holder.itemView.findViewById(R.id.imgHeadAnim)
        // The imgHeadAnim drawable must be an AnimationDrawable; a different or missing drawable
        // makes this cast throw before the css block runs.
        val aid = imgHeadAnim?.drawable as AnimationDrawable
        aid.start()

        //设置模板的样式
        val css = templateEntity.css
        if (null == css) {
            return
        }
        val bgColor = css.background_color
        if (!TextUtils.isEmpty(bgColor)) {
            root.setBackgroundColor(Color.parseColor(bgColor))
        }
        // Half of css.margin_bottom, converted from dp to pixels, becomes the root's bottom
        // padding; for a margin_bottom of 20 the padding is dpToPx(20) / 2.
        ViewUtils.setViewPaddingBottom(
            root,
            StringUtils.dpToPx(mContext, css.margin_bottom.toFloat()) / 2
        )
    }

    /**
     * position indexes the list stored by the latest bind, and the slide's target is wrapped in an
     * EntityAdvInfo whose Go opens it with mContext.
     */
    override fun OnBannerClick(position: Int) {
        val target = imageEntityList?.get(position)?.target
        val info = EntityAdvInfo(target)
        info.Go(mContext)
    }
}
