/*
 * Binds a mixed list of cart option entries to three row layouts chosen by itemType: a title row,
 * a goods header with subject, price and image, and a promotion row with an optional type label,
 * activity name and check image. The init block pairs each type constant with its layout, and
 * convert branches on the same constants, so an entry whose type matches none of them gets no
 * binding.
 */
package com.allavio.android.app.adapter.cart

import androidx.media.R
import app.image.GlideImageLoader2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.entity.cart.EnitiyCartGoodsOptionsItemInfo
import com.allavio.android.app.view.cart.CartGoodsOptionsDialog
import com.widget.library.button.MyCheckImage

class AdapterCartOption(data: MutableList<EnitiyCartGoodsOptionsItemInfo>) :
    BaseMultiItemQuickAdapter<EnitiyCartGoodsOptionsItemInfo, BaseViewHolder>(data) {
    override fun convert(holder: BaseViewHolder, item: EnitiyCartGoodsOptionsItemInfo) {
        if (item.itemType == CartGoodsOptionsDialog.OPTIONS_HEAD) {
            holder.setText(R.id.title, item.title)
        } else if (item.itemType == CartGoodsOptionsDialog.OPTIONS_GOODS_HEAD) {
            holder.setText(R.id.mTvSubject, item.subject)
            // The price is shown as "¥" followed by the raw value, so a price of 12.5 reads
            // "¥12.5".
            holder.setText(R.id.mTvPrice, "¥" + item.price)
            GlideImageLoader2.instance.display(holder.getView(R.id.icon), item.photo?.img_url)
        } else if (item.itemType == CartGoodsOptionsDialog.OPTIONS_PREFERENTIAL_ITEM) {
            holder.setText(R.id.type, item.buyTypeName)
            // The type label is hidden when buyTypeName is null or empty, so promotions without a
            // buy type show only the activity name.
            holder.setVisible(R.id.type, !item.buyTypeName.isNullOrEmpty())
            holder.setText(R.id.middleInfo, item.activityName)
            holder.getView<MyCheckImage>(R.id.mImgLike).setChecked(item.isCheck)
        }
    }

    init {
        addItemType(CartGoodsOptionsDialog.OPTIONS_HEAD, R.layout.cart_goods_options_head)
        addItemType(
            CartGoodsOptionsDialog.OPTIONS_GOODS_HEAD,
            R.layout.cart_goods_options_goods_head
        )
        addItemType(
            CartGoodsOptionsDialog.OPTIONS_PREFERENTIAL_ITEM,
            R.layout.cart_goods_options_preferential_item
        )
    }
}
