/*
 * Binds an OrderRedeemItemEntity to a redeem row: image, title, market and sale prices, corner
 * mark and check icon. A tap does not toggle the check state here. Instead it passes the item's
 * paramsObject to the edit-order listener with an empty string. The shown check state changes only
 * when the entity is bound again.
 */
package com.allavio.android.app.order.widget

import android.view.View

import app.adapter.provider.ItemProvider

import app.image.GlideImageLoader2

import app.util.StringUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allavio.android.app.base.basic.BasicEntity
import com.allavio.android.app.base.view.zl.list.ZLBaseRecyclerView
import com.allavio.android.app.order.R
import com.allavio.android.app.order.entity.OrderRedeemItemEntity
import com.allavio.android.app.order.recever.OnEditorderListener
import com.widget.library.widget.CheckImageView
import com.widget.library.widget.EpetPriceView
import com.widget.library.widget.MyTextView

/**
 * 订单自定义View
 */
class OrderRedeemItemView(type: Int, layoutId: Int, private var onEditOrderListener: OnEditorderListener?)
    : ItemProvider<OrderRedeemItemEntity>(type, layoutId) {

    override fun initData(helper: BaseViewHolder, item: OrderRedeemItemEntity) {
        helper.apply {
            // nullToEmpty passes an empty string when photo or its img_url is null.
            GlideImageLoader2.getInstance().display(getView(R.id.imageView), StringUtils.nullToEmpty(item.photo?.img_url))
            setText(R.id.titleView, item.subject)
            setText(R.id.marketPriceView, item.marketPrice)
            setText(R.id.angleMarkView, item.angleMark)
            getView<EpetPriceView>(R.id.salePriceView).apply {
                // The "¥" style is registered before formatText, so it can apply to the sign in
                // "¥" plus salePrice.
                addPriceStyle("¥", R.style.style_order_price_, 0)
                formatText("¥${item.salePrice}")
            }
            // This is the same view that got marketPrice text above.
            getView<MyTextView>(R.id.marketPriceView).setDelete(true)
            getView<CheckImageView>(R.id.checkIcon).apply {
                // The icon's state is copied from the entity on each bind, and notifyDataChanged
                // redraws it.
                isChecked = item.isCheck
                notifyDataChanged()
            }
        }
    }

    override fun onItemClick(adapter: ZLBaseRecyclerView.Adapter<BasicEntity, BaseViewHolder>, view: View, item: OrderRedeemItemEntity, position: Int, data: List<BasicEntity>) {
        // With a null listener, a tap does nothing.
        onEditOrderListener?.httpCurrencyUpdateOrder(item.paramsObject, "")
    }

}
