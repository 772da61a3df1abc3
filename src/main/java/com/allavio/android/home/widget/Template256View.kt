/*
 * Builds a product recommendation card from one ItemBean. It shows a cover image and a goods
 * image, the title, the sale price and the interest count, and opens the item's target when
 * tapped. The layout is inflated once in init, and every field is rewritten on each setData call.
 */
package com.allavio.android.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.TemplateDataEntity256
import app.image.GlideImageLoader2

/**
 * 模板256 商品推荐布局
 */
class Template256View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * These getters look up the child views each time they are read, so they depend on the
     * inflation done in init.
     */
    private val mIvThumb get() = findViewById<ImageView>(R.id.mIvThumb)
    private val mIvGoodsThumb get() = findViewById<ImageView>(R.id.mIvGoodsThumb)
    private val mTvTitle get() = findViewById<android.widget.TextView>(R.id.mTvTitle)
    private val mTvGoodsPrice get() = findViewById<com.allavio.android.app.base.widget.EpetMoneyView>(R.id.mTvGoodsPrice)
    private val mTvLikeNumber get() = findViewById<android.widget.TextView>(R.id.mTvLikeNumber)


    init {
        initViews(context)
    }


    fun initViews(context: Context) {
        View.inflate(context, R.layout.view_template256, this)
    }


    fun setData(itemBean: TemplateDataEntity256.ItemBean) {
        // Both images are center-cropped and passed the same transform value of 10.
        GlideImageLoader2.getInstance().displayWithTransform(this.mIvThumb, itemBean.img_src, ImageView.ScaleType.CENTER_CROP, 10)

        GlideImageLoader2.getInstance()
            .displayWithTransform(this.mIvGoodsThumb, itemBean.goods_img, ImageView.ScaleType.CENTER_CROP,10)

        this.mTvTitle.text = itemBean.title //标题

        // The price goes through EpetMoneyView.setMoneyText, not plain setText.
        this.mTvGoodsPrice.setMoneyText(itemBean.sale_price)

        this.mTvLikeNumber.text = itemBean.be_interested

        // A null target leaves the click with no effect.
        this.setOnClickListener {
            itemBean.target?.Go(context)
        }

    }
}
