/*
 * Binds one cycle entry in the interval grid, showing its name on a background chosen by check
 * state. On click, it leaves only the entries with the clicked name checked.
 */
package com.allavio.android.app.order.widget;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederCycleEntity;

import java.util.List;

public class SubscriptionIntervalItem extends ZLGridRecyclerView.ItemBinder<OrederCycleEntity> {
    public SubscriptionIntervalItem(int itemType, int layoutId) {
        super(itemType, layoutId);
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, OrederCycleEntity orederCycleEntity) {
        baseViewHolder.setText(R.id.title, orederCycleEntity.getName());
        baseViewHolder.setBackgroundResource(R.id.bgLayout, orederCycleEntity.isCheck() ? R.drawable.shape_rectangle_fddd7d_r15 : R.drawable.shape_wedge_d4d4d4_r15);
    }

    @Override
    protected void onItemClick(ZLGridRecyclerView.Adapater adapater, View view, OrederCycleEntity orederCycleEntity, int i, List<BasicEntity> list) {
        boolean checkedBool;
        // Selection is by name: each entry is checked exactly when its name equals the clicked
        // entry's, so all list items must be OrederCycleEntity and the clicked name must be
        // non-null.
        for (BasicEntity basicEntity : list) {
            checkedBool = orederCycleEntity.getName().equals(((OrederCycleEntity) basicEntity).getName());
            basicEntity.setCheck(checkedBool);
        }
        // Redraws all items, since any of them may have lost its check.
        adapater.notifyDataSetChanged();
    }
}
