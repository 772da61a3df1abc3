/*
 * Binds a TemplateItemGoodsEntity35 into the goods item layout, loading its photo URL into the
 * image view and showing its tag as the subtitle.
 */
package com.allavio.android.user.entity.view

import app.adapter.provider.ItemProvider

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.widget.EpetImageView
import com.allavio.android.user.R
import com.allavio.android.user.entity.template.TemplateItemGoodsEntity35

class UserCenterTemplateGoodsItem35 :ItemProvider<TemplateItemGoodsEntity35>(0,R.layout.item_template_user_goods_item_35) {
    override fun initData(helper: BaseViewHolder, item: TemplateItemGoodsEntity35) {
        helper.getView<EpetImageView>(R.id.imageView).setImageUrl(item.photo.img_url)
        helper.setText(R.id.sub_title, item.tag)
        // A price of "12.50" shows as ¥12.50; an empty price shows only the sign.
        helper.setText(R.id.priceView, "¥${item.price}")
    }
}
