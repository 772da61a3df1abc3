/*
 * Binds an order header row of the cart list: the CartItemOrderView found in the holder receives
 * the order entity and its group position. onItemClick is empty, so no item-click handling happens
 * here.
 */
package com.allavio.android.app.view.cart.mapping;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.view.cart.CartItemOrderView;

import java.util.List;

public abstract class CartOrderItemMapping extends CarItemDataMapping<EntityCartOrderInfo> {
    public CartOrderItemMapping(int _type, int _layout) {
        super(_type, _layout);
    }

    @Override
    protected void onItemClick(View item, EntityCartOrderInfo _data) {
    }

    @Override
    public void initViews(BaseViewHolder holder, EntityCartOrderInfo _data, List<EntityCartOrderInfo> mdatas, int groupPosition, int childPosition, OnCartListener _cartListener) {
        // Only the entity and group position are forwarded to the view. The listener and the child
        // position are not passed on.
        CartItemOrderView itemOrderView = holder.getView(R.id.item_cart_order_view);
        itemOrderView.setCartOrderInfo(_data, groupPosition);
    }
}
