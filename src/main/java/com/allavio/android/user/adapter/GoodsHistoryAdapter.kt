/*
 * Binds GoodsHistoryEntity items into list rows of one item type, where each row shows a date, the
 * subject, a price prefixed with ¥ and a photo loaded through GlideImageLoader2.
 */
package com.allavio.android.user.adapter

import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.GlideImageLoader2
import com.allavio.android.user.R
import com.allavio.android.user.entity.GoodsHistoryEntity

class GoodsHistoryAdapter(list: MutableList<GoodsHistoryEntity>?) :
    BaseMultiItemQuickAdapter<GoodsHistoryEntity, BaseViewHolder>(list) {
    init {
        addItemType(0, R.layout.item_goods_history_layout)
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        timeEntity: GoodsHistoryEntity
    ) {
        // The date text is always filled but shown only when showDate is true, and tapping
        // addCarView calls target?.Go, which does nothing when target is null.
        viewHolder.setText(R.id.dateText, timeEntity.date).
        setText(R.id.titleView, timeEntity.subject).
        setText(R.id.priceView, "¥" + timeEntity.sale_price).
        setVisible(R.id.dateText, timeEntity.showDate).
        getView<View>(R.id.addCarView).setOnClickListener {view: View? ->
            timeEntity.target?.Go(context)
        }
        GlideImageLoader2.getInstance().display(
            viewHolder.getView(R.id.imageView),
            timeEntity.photo
        )
    }
}
