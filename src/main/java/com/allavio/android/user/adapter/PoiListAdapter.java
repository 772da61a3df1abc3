/*
 * Binds PoiEntity items to a single row layout, showing each entry's name and address and setting
 * the pink view's visibility from the item's check flag.
 */
package com.allavio.android.user.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.PoiEntity;

import java.util.List;

public class PoiListAdapter extends BaseMultiItemQuickAdapter<PoiEntity, BaseViewHolder> {
    public PoiListAdapter(List<PoiEntity> data) {
        super(data);
        // Type 0 is the only registered type, so only items that report type 0 have a layout
        // mapped here.
        addItemType(0, R.layout.item_poi_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiEntity item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.address, item.getAddrStr());
        helper.setVisible(R.id.pink,item.isCheck());
    }
}
