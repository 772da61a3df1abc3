/*
 * Renders a template 1023 tag entry as a type 0 item showing its text over the bg_img image. On
 * click it calls Go on that image's target with the clicked view's context.
 */
package com.allavio.android.app.goods.widget

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.ZLVerticalListView
import com.allavio.android.app.goods.R
import com.allavio.android.app.goods.entity.template.template1023.IngredientsTagEntity
import app.image.GlideImageLoader2

class Template1023ItemTagView : ZLVerticalListView.ItemTypeRenderer<IngredientsTagEntity>(0, R.layout.template_commodity_details_1023_tag_item) {
    override fun initViews(helper: BaseViewHolder, item: IngredientsTagEntity) {
        helper.setText(R.id.name_view, item.text)
        GlideImageLoader2.getInstance().display(helper.getView(R.id.icon_view), item.bg_img.img_url)
    }

    override fun onItemClick(adapater: ZLVerticalListView.Adapater<*, *>, view: View, item: IngredientsTagEntity, position: Int, data: List<BasicEntity>) {
        // A click here acts on bg_img.target, unlike the line renderer, which ignores clicks.
        item.bg_img.target.Go(view.context)
    }
}
