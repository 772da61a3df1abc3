/*
 * Binds an EntityGoodInfo241 into a horizontal list cell whose content scales with the cell width.
 * params records the ratio of the cell width to 80dp. initViews uses that ratio to size the
 * product image, then fills the icon, the title and a price split into symbol, integer and decimal
 * parts.
 */
package com.allavio.android.home.entity.index

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.MainHorizontalListView
import com.allavio.android.home.R
import com.widget.library.StyleTextView

import app.image.GlideImageLoader2
import app.util.ViewUtils2

/**
 * 模板商品列表项
 */
class TempLatItemDataView241(width:Int,height:Int) : MainHorizontalListView.ItemBinder<EntityGoodInfo241>(width,height){
    //相对 80dp 基准宽度的缩放比例
    private var scaleValue = 1F
    /**
     * Example: a cell width equal to 120dp in pixels gives scaleValue 1.5.
     */
    override fun params(holder: BaseViewHolder?, width: Int, height: Int) {
        super.params(holder, width, height)
        scaleValue = width.toFloat() / ViewUtils2.dp2px(holder?.itemView?.context, 80f)
    }

    override fun initViews(helper: BaseViewHolder, item: EntityGoodInfo241) {
        GlideImageLoader2.getInstance().display(helper.getView(R.id.img_goods), item.photo)
        GlideImageLoader2.getInstance().display(helper.getView(R.id.mIvIcon), item.icon)
        helper.setText(R.id.mTvTitle, item.subject)
        val textView = helper.getView<StyleTextView>(R.id.mTvPrice)

        // The image stays square at 70dp times scaleValue, so a scale of 1.5 makes it 105dp.
        // Before any params call the factor is 1.
        ViewUtils2.setSize(helper.getView(R.id.img_goods), (ViewUtils2.dp2px(textView.context, 70f) * scaleValue).toInt(),(ViewUtils2.dp2px(textView.context, 70f) * scaleValue).toInt())
        // The three parts get sizes 9, 13 and 10, so the integer part of the price is the largest.
        textView.setStyledText("¥${item.newPrice}")
                .setPartSize("¥", 9)
                .setPartSize(textView.getIntegerPart(item.newPrice), 13)
                .setPartSize(textView.getDecimalPart(item.newPrice), 10)
                .commit()

    }

    override fun onItemClick(adapater: MainHorizontalListView.Adapater<*, *>, view: View, item: EntityGoodInfo241, index: Int, data: MutableList<BasicEntity>) {
        item.target?.Go(view.context)
    }

}
