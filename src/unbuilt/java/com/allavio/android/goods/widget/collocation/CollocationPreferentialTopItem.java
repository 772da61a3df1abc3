/*
 * Binds one EntityDpMenuGoods into a horizontal list row. Its photo is loaded into the image view,
 * the add icon gets a flag from comparing positions, and the quantity text shows x followed by
 * num. Only the overload that receives a position fills the row.
 */
package com.allavio.android.goods.widget.collocation;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.base.view.MainHorizontalListView;
import com.allavio.android.goods.R;

import java.util.List;

/**
 * description:搭配优惠 顶部子item
 */
public class CollocationPreferentialTopItem extends MainHorizontalListView.HorizontalItem<EntityDpMenuGoods> {
    public CollocationPreferentialTopItem(int resID, int viewType) {
        super(resID, viewType);
    }


    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenuGoods data, int position) {
        ImageLoader.getInstance().displayImage(holder.itemView.getContext(), holder.a(R.id.imageView), data.getPhoto());
        // The flag is false only when the holder's layout position equals position minus one: with
        // position 3 and layout position 2 it is false, with layout position 3 it is true.
        holder.a(R.id.addIcon,holder.getLayoutPosition()!=position-1);
        // With an empty num the text view is cleared, so a recycled view drops the old
        // quantity.
        if(!TextUtils.isEmpty(data.getNum())){
            holder.setText(R.id.textNumber,"x"+data.getNum());
        } else {
            holder.setText(R.id.textNumber,"");
        }
    }

    @Override
    protected void initViews(BaseViewHolder holder, EntityDpMenuGoods data) {

    }

    @Override
    protected void onItemClick(MainHorizontalListView.ItemHolder holder, View view, EntityDpMenuGoods entity, int position, List<BasicEntity> datas) {

    }
}
