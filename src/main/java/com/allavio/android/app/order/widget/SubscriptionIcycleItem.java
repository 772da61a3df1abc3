/*
 * Binds one subscribe-times entry in the grid, showing its name and subname on a background that
 * depends on its check state. On click, it leaves only the entries with the clicked name checked.
 */
package com.allavio.android.app.order.widget;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.ZLGridRecyclerView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederRegularSubscribeTimesEntity;

import java.util.List;

public class SubscriptionIcycleItem extends ZLGridRecyclerView.ItemBinder<OrederRegularSubscribeTimesEntity> {
    public SubscriptionIcycleItem(int itemType, int layoutId) {
        super(itemType, layoutId);
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, OrederRegularSubscribeTimesEntity orederRegularSubscribeTimesEntity) {
        baseViewHolder.setText(R.id.title1, orederRegularSubscribeTimesEntity.getName());
        baseViewHolder.setText(R.id.title2, orederRegularSubscribeTimesEntity.getSubname());
        baseViewHolder.setBackgroundResource(R.id.bgLayout, orederRegularSubscribeTimesEntity.isCheck() ? R.drawable.shape_rectangle_fddd7d_r5 : R.drawable.shape_rectangle_fafafa_r5);
    }

    @Override
    protected void onItemClick(ZLGridRecyclerView.Adapater adapter, View view, OrederRegularSubscribeTimesEntity orederRegularSubscribeTimesEntity, int position, List<BasicEntity> list) {
        // Matching is by name, not position: every entry whose name equals the clicked one's
        // becomes checked, so two entries sharing a name would both be checked. Each list item
        // must be an OrederRegularSubscribeTimesEntity for the cast, and the clicked entry's name
        // must be non-null.
        boolean checkedBool;
        for (BasicEntity basicEntity : list) {
            checkedBool = orederRegularSubscribeTimesEntity.getName().equals(((OrederRegularSubscribeTimesEntity) basicEntity).getName());
            basicEntity.setCheck(checkedBool);
        }
        adapter.notifyDataSetChanged();
    }
}
