/*
 * Binds a goods row of the cart list to a CartItemDpView, handing it the entity, its group and
 * child positions, and the cart listener. It differs from the goods-row mapping in the view class
 * it fills and in having no separator or error-mark handling. Item clicks are left to the view
 * itself, as onItemClick is empty.
 */
package com.allavio.android.app.view.cart.mapping;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.cart.EntityCartGoodsInfo;
import com.allavio.android.app.entity.cart.EntityCartOrderInfo;
import com.allavio.android.app.manager.cart.OnCartListener;
import com.allavio.android.app.view.cart.CartItemDpView;

import java.util.List;

public abstract class CartDpItemMapping extends CarItemDataMapping<EntityCartGoodsInfo> {

    public CartDpItemMapping(int _type, int _layout) {
        super(_type, _layout);
    }

    @Override
    public void initViews(BaseViewHolder holder, EntityCartGoodsInfo _data, List<EntityCartOrderInfo> mdatas, int groupPosition, int childPosition, OnCartListener _cartListener) {
        // The view is looked up by id inside the holder, so the item layout given to the
        // constructor must contain item_cart_goods_view.
        CartItemDpView itemGoodsView = holder.getView(R.id.item_cart_goods_view);
        if (groupPosition < mdatas.size() || childPosition < mdatas.get(groupPosition).getInfos().size()) {
            itemGoodsView.setVisibility(View.VISIBLE);
            itemGoodsView.setCartGoodsInfo(_data, groupPosition, childPosition);
            itemGoodsView.setOnCartListener(_cartListener);
        } else {
            itemGoodsView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(View item, EntityCartGoodsInfo _data) {
    }
}
