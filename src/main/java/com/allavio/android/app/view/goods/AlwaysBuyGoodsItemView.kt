/*
 * Draws one goods tile: the constructor inflates the tile layout into this FrameLayout, and
 * setData then fills in the photo, the tag and the shadow overlay. AlwaysBuyGoodsView creates
 * these tiles and passes center as true for every tile except the last.
 */
package com.allavio.android.app.view.goods

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.allavio.android.app.R
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderAlwaysBuy

import app.image.GlideImageLoader2

class AlwaysBuyGoodsItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        initViews(context)
    }

    fun initViews(context: Context){
        inflate(context, R.layout.view_always_buy_goods_item_layout, this)
    }

    /**
     * A null goods leaves both the image URL and the tag null, so the tag view is hidden.
     */
    fun setData(goods: EntityMyOrderAlwaysBuy.Goods?, center: Boolean) {
        GlideImageLoader2.getInstance().displayWithScale(findViewById(R.id.mIvGoods), goods?.photo?.getImg_url(), ImageView.ScaleType.CENTER_CROP)
        findViewById<TextView>(R.id.mTvTag).text = goods?.tag
        findViewById<TextView>(R.id.mTvTag).visibility = if(TextUtils.isEmpty(goods?.tag)) View.GONE else View.VISIBLE

        findViewById<ImageView>(R.id.mIvShadow).visibility = if (center) View.VISIBLE else View.GONE
    }

}
