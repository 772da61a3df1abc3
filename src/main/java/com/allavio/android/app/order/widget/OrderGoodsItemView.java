/*
 * Item binder for a horizontal goods list in an order. Each cell shows the product photo through
 * the shared Glide loader and the bought quantity with the 件 suffix, so a buy number of 3 reads
 * "3件". The constructor only passes the layout and width ids to the base binder.
 */
package com.allavio.android.app.order.widget;

import android.view.View;

import app.image.GlideImageLoader2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrderCycledeGoodsItemEntity;

import java.util.List;

public class OrderGoodsItemView extends MainHorizontalListView.ItemBinder<OrderCycledeGoodsItemEntity> {
    public OrderGoodsItemView(int LayoutId, int WidthDpId) {
        super(LayoutId, WidthDpId);
    }

    @Override
    protected void initViews(BaseViewHolder helper, OrderCycledeGoodsItemEntity data) {
        GlideImageLoader2.getInstance().display(helper.getView(R.id.icon), data.getPhoto());
        helper.setText(R.id.buyNum,data.getBuynum()+"件");
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapater, View view, OrderCycledeGoodsItemEntity data, int position, List<BasicEntity> others) {

    }
}
