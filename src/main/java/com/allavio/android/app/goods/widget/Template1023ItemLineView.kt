/*
 * Renders a template 1023 ingredient entry as a type 0 line item showing its text and icon image.
 * Clicks on the item do nothing.
 */
package com.allavio.android.app.goods.widget

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1023.IngredientsItemEntity
import app.image.GlideImageLoader2

class Template1023ItemLineView : ZLVerticalListView.ItemTypeRenderer<IngredientsItemEntity>(0, R.layout.template_commodity_details_1023_line_item) {

    override fun initViews(helper: BaseViewHolder, item: IngredientsItemEntity) {
        helper.setText(R.id.name_view, item.text)
        GlideImageLoader2.getInstance().display(helper.getView(R.id.icon_view), item.icon.img_url)
    }

    /**
     * The empty body means selecting a line triggers no action and no refresh.
     */
    override fun onItemClick(adapater: ZLVerticalListView.Adapater<*, *>, view: View, item: IngredientsItemEntity, position: Int, data: List<BasicEntity>) {
    }
}
