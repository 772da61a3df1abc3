/*
 * Binds each StockPreSaleItemEntity to one row that shows its getStr text. Only item type 0 is
 * registered with a layout, and BaseMultiItemQuickAdapter picks each row's layout from the type
 * its item reports.
 */
package com.allavio.android.app.goods.widget.deferredCompensation;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.goods.R;
import com.allavio.android.app.goods.entity.template.template1001.StockPreSaleItemEntity;

import java.util.List;

public class DeferredCompensationItemAdapter extends BaseMultiItemQuickAdapter<StockPreSaleItemEntity, BaseViewHolder> {
    public DeferredCompensationItemAdapter(@Nullable List<StockPreSaleItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_goods_details_deferred_compensation_dialog);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StockPreSaleItemEntity item) {
        // The text goes into the view with the right-content id from the row layout.
        TextView tvLeft = helper.getView(R.id.tv_gd_deferred_compensation_right_content);
        tvLeft.setText(item.getStr());
    }
}
