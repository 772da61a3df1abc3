/*
 * Binds one receipt choice in a horizontal list, switching the title's text color and frame by
 * check state. On click, it checks only the tapped item.
 */
package com.allavio.android.app.order.widget;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.app.order.R;
import com.allavio.android.app.order.entity.OrederReceiptSelectItemEntity;

import java.util.List;

public class TicketItem extends MainHorizontalListView.ItemBinder<OrederReceiptSelectItemEntity> {

    public TicketItem(int itemType, int layoutId) {
        super(itemType, layoutId);
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder, OrederReceiptSelectItemEntity orederReceiptSelectItemEntity) {
        baseViewHolder.setText(R.id.title, orederReceiptSelectItemEntity.getName());
        Context context = baseViewHolder.itemView.getContext();
        baseViewHolder.setTextColor(R.id.title, orederReceiptSelectItemEntity.isCheck() ?
                ContextCompat.getColor(context, R.color.text_green_color) :
                ContextCompat.getColor(context, R.color.color_gray));
        baseViewHolder.setBackgroundResource(R.id.title, orederReceiptSelectItemEntity.isCheck() ?
                R.drawable.shape_btn_frame_green_r10_style : R.drawable.shape_btn_frame_gray_r10_style);
    }

    @Override
    protected void onItemClick(MainHorizontalListView.Adapater adapter, View view, OrederReceiptSelectItemEntity orederReceiptSelectItemEntity, int position, List<BasicEntity> datas) {
        // Unlike the grid binders, selection here is by position, so entries with equal names stay
        // distinct: clicking position 2 in a list of 4 leaves items 0, 1 and 3 unchecked and item
        // 2 checked.
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setCheck(i == position);
        }
        // The whole list is refreshed because the previously checked item also changes.
        adapter.notifyDataSetChanged();
    }
}
