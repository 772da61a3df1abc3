/*
 * Binds a TemplateGoodsDataEntity253 into a horizontal list cell. The cell shows the title, a
 * money-style sale price, a buy-type tip with an optional two-color gradient, a struck original
 * price, the rounded product image and a no-stock image. When the binder has a positive item
 * width, the image block is also made a square that fills the cell width less 11sp.
 */
package com.allavio.android.home.entity.index

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.app.base.widget.EpetMoneyView
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.TemplateGoodsDataEntity253
import com.widget.library.roundlayout.RoundImageView
import com.widget.library.widget.MyTextView

import app.image.GlideImageLoader2
import app.util.ViewUtils2

/**
 * 模板商品列表项
 */
class TemplateItemDataView253Goods(width:Int,height:Int) : MainHorizontalListView.ItemBinder<TemplateGoodsDataEntity253>(width,height){
    override fun initViews(helper: BaseViewHolder, entity: TemplateGoodsDataEntity253?) {
        helper.setText(R.id.titleView, entity?.title)
        val priceTextView = helper.getView<EpetMoneyView>(R.id.price_text)
        priceTextView.setMoneyText(entity?.sale_price)
        helper.setText(R.id.leftTipText, entity?.buytype)
        // The tip is hidden whenever buytype is null or empty.
        helper.setGone(R.id.leftTipText, TextUtils.isEmpty(entity?.buytype))

        val originalTextView = helper.getView<MyTextView>(R.id.original_price)
        originalTextView.setDelete(true)
        helper.setText(R.id.original_price, "¥${entity?.market_price}")
        val goodImageView = helper.getView<RoundImageView>(R.id.goods_image)
        GlideImageLoader2.getInstance().display(helper.getView(R.id.goods_image), entity?.goods_img)
        // The corner radius is 10sp converted to pixels.
        goodImageView.setRadius(ViewUtils2.sp2px(goodImageView.context, 10f).toFloat())
        GlideImageLoader2.getInstance().display(helper.getView(R.id.noStockImg), entity?.no_stock_img)
        // The tip's background must be a GradientDrawable, or this cast throws.
        val gradientDrawable = helper.getView<View>(R.id.leftTipText).background as GradientDrawable
        // The gradient is replaced only when both colors are given; otherwise the drawable keeps
        // its current colors. Color.parseColor throws on a string it cannot parse.
        if (!TextUtils.isEmpty(entity?.buytype_background_color) && !TextUtils.isEmpty(entity?.buytype_background_color_end)) {
            gradientDrawable.colors = intArrayOf(Color.parseColor(entity?.buytype_background_color), Color.parseColor(entity?.buytype_background_color_end))
        }

        // A width of zero or less leaves the image block at its layout size.
        if(itemWidth <= 0){
            return
        }
        var imageView = helper.getView<View>(R.id.image_layout)

        // Example: an itemWidth of 300 px, with 11sp equal to 33 px, gives a 267 by 267 block.
        var width = itemWidth - ViewUtils2.sp2px(imageView?.context, 11f)
        // The image block must sit in a LinearLayout for this cast to succeed.
        var layoutParams = imageView?.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = width
        // Setting the params back is what applies the new size to the view.
        imageView.layoutParams = layoutParams
    }

    override fun onItemClick(adapater: MainHorizontalListView.Adapater<*, *>?, views: View?, entity: TemplateGoodsDataEntity253?, index: Int, items: MutableList<BasicEntity>?) {
        entity?.target?.Go(views?.context)
    }
}
