/*
 * Binds an EntityGoodInfo239 into a horizontal list cell. It loads the product image, formats the
 * sale price with its currency and decimal styles, and shows the original price with setDelete on.
 * On a tap it runs the product's target.
 */
package com.allavio.android.home.entity.index

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.widget.library.widget.EpetPriceView
import com.widget.library.widget.MyTextView

import app.image.GlideImageLoader2
import app.util.StringUtils

/**
 * 模板商品列表项
 */
class TempLatItemDataView239(width:Int,height:Int) :MainHorizontalListView.ItemBinder<EntityGoodInfo239>(width,height){
    override fun initViews(helper: BaseViewHolder, item: EntityGoodInfo239) {
        // A missing image or address is turned into an empty string before loading.
        GlideImageLoader2.getInstance().display(helper.getView(R.id.img_goods),StringUtils.nullToEmpty(item.image?.img_url))
        val salePriceTextView:EpetPriceView=helper.getView(R.id.txt_sale_price)
        salePriceTextView.addPriceStyle("¥",R.style.style_homne_mypet_225_rmb,0)
        salePriceTextView.addPriceStyle(".",R.style.style_epet_price_10,2)
        // The text starts with "¥", so the style added for that symbol above has something to
        // match.
        salePriceTextView.formatText("¥${item.salePrice}")
        val littlePriceTextView:MyTextView=helper.getView(R.id.txt_little_price)
        littlePriceTextView.setDelete(true)
        littlePriceTextView.text=String.format("¥%s",item.littlePrice)

    }

    override fun onItemClick(adapater: MainHorizontalListView.Adapater<*, *>, view: View, item: EntityGoodInfo239, index: Int, data: MutableList<BasicEntity>) {
        // Nothing happens on a tap when the item has no target.
        item.target?.Go(view.context)
    }
}
