/*
 * Binds a TemplateGoodsDataEntity254 into a horizontal list cell. It loads the product image,
 * sizes it from the image's own size data and shows the price with a styled currency symbol. On a
 * tap it runs the entity's target.
 */
package com.allavio.android.home.entity.index

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.allavio.android.home.entity.template.TemplateGoodsDataEntity254
import com.widget.library.widget.EpetPriceView

import app.image.GlideImageLoader2
import app.util.ViewUtils2

/**
 * 模板商品列表项
 */
class TemplateItemDataView254Goods(width:Int,height:Int) : MainHorizontalListView.ItemBinder<TemplateGoodsDataEntity254>(width,height){
    override fun initViews(helper: BaseViewHolder, item: TemplateGoodsDataEntity254?) {
        GlideImageLoader2.getInstance().display(helper.getView(R.id.goods_image),item?.img?.img_url)
        // The view size follows img_size through setSizeByRatio, as in the grid menu binder.
        ViewUtils2.setSizeByRatio(helper.getView(R.id.goods_image),item?.img?.img_size, true)
        val priceTextView:EpetPriceView=helper.getView(R.id.price_text)
        priceTextView.addPriceStyle("¥",R.style.style_currency_symbol_default_11,0)
        // The "¥" prefix lets the style added just above apply to the symbol.
        priceTextView.formatText("¥${item?.price}")
    }

    override fun onItemClick(adapater: MainHorizontalListView.Adapater<*, *>?, views: View?, entity: TemplateGoodsDataEntity254?, index: Int, items: MutableList<BasicEntity>?) {
        // A null entity or target makes the tap do nothing.
        entity?.target?.Go(views?.context)
    }
}
