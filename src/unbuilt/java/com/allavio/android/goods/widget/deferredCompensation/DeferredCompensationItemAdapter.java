/*
 * Binds the pre-sale item list to RecyclerView rows. A single view type, 0, is registered with one
 * row layout. convert writes each item's getStr() text into the row's right-hand TextView and sets
 * nothing else.
 */
package com.allavio.android.goods.widget.deferredCompensation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.goods.R;
import com.allavio.android.goods.entity.template.template1001.StockPreSaleItemEntity;

import java.util.List;

/**
 * 补偿
 */
public class DeferredCompensationItemAdapter extends BaseMultiItemQuickAdapter<StockPreSaleItemEntity> {
    public DeferredCompensationItemAdapter(List<StockPreSaleItemEntity> data) {
        super(data);
        // Type 0 is the only registered type, so every row uses this one layout.
        addItemType(0, R.layout.item_goods_details_deferred_compensation_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockPreSaleItemEntity item) {
        ((TextView) helper.getView(R.id.tv_gd_deferred_compensation_right_content)).setText(item.getStr());
    }
}
