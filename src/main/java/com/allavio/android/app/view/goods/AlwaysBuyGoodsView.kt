/*
 * Shows a background image with a horizontal row of overlapping goods tiles, and makes the whole
 * view open the entry's target when tapped. setData rebuilds the row from scratch on every call,
 * creating one AlwaysBuyGoodsItemView for each goods entry.
 */
package com.allavio.android.app.view.goods

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.allavio.android.app.R
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderAlwaysBuy

import app.image.GlideImageLoader2

import app.util.ViewUtils2

class AlwaysBuyGoodsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initViews(context)
    }

    fun initViews(context: Context){
        inflate(context, R.layout.view_always_buy_goods_layout, this)
    }

    fun setData(buy: EntityMyOrderAlwaysBuy?){
        GlideImageLoader2.getInstance().displayWithScale(findViewById(R.id.mIvBg),
            buy?.bg_img?.getImg_url(), ImageView.ScaleType.CENTER_CROP)
        val goodsLayout = findViewById<LinearLayout>(R.id.mLlGoods)
        // Clearing first stops a repeated setData from appending a second set of tiles.
        goodsLayout.removeAllViews()
        if(buy?.goods?.size!=null) {
            buy.goods.size
            for (i in 0 until buy.goods.size) {
                val goodsView = AlwaysBuyGoodsItemView(context)
                val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Every tile after the first gets a negative 10dp left margin, so it overlaps its
                // neighbour.
                if(i!=0){
                    param.leftMargin = -ViewUtils2.dp2px(context, 10f)
                }
                // With three goods, indices 0 and 1 get center true and index 2 gets false, so
                // only the last tile shows no shadow.
                goodsView.setData(buy.goods[i], i != buy.goods.size-1)
                goodsView.layoutParams = param
                findViewById<LinearLayout>(R.id.mLlGoods).addView(goodsView)
            }
        }

        setOnClickListener { buy?.target?.Go(context) }
    }

}
