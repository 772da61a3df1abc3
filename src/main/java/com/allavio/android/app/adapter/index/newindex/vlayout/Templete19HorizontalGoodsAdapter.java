/*
 * Renders a template-19 horizontal goods row. Its single view type inflates a layout with a nested
 * MyRecyclerView. Each bind builds a GoodsListBinder over that list and passes it the goods of the
 * EntityTemplete19 held by SubAdapter, together with a show-sold flag. Count, layout helper and
 * constructors defer to SubAdapter.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete19;
import com.widget.library.recyclerview.MyRecyclerView;

import app.home.section.GoodsListBinder;

public class Templete19HorizontalGoodsAdapter extends SubAdapter {

    public Templete19HorizontalGoodsAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
        super(context, layoutHelper, count, templeteEntity);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    public Templete19HorizontalGoodsAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * Position is ignored; the full goods list is bound at once into the nested list.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        EntityTemplete19 entityTemplete19 = (EntityTemplete19) mTempleteEntity;
        MyRecyclerView recyclerView = (MyRecyclerView) holder.itemView.findViewById(R.id.recyclerView);
        // A fresh binder is created per bind, so nothing from an earlier bind of a recycled holder
        // is reused by this class.
        GoodsListBinder goodsListBinder = new GoodsListBinder(recyclerView, mContext);
        // A missing is_show_sold flag is replaced by "0", so GoodsListBinder always receives a
        // non-null flag. A present value such as "1" is passed through unchanged.
        if(null == entityTemplete19.getIs_show_sold()) {
            goodsListBinder.bindGoods(entityTemplete19.getValue(),"0");
        } else {
            goodsListBinder.bindGoods(entityTemplete19.getValue(), entityTemplete19.getIs_show_sold());
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Fixed type 19 for every position, matched in onCreateViewHolder to inflate the horizontal
     * goods layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 19;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 19) {
            return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_templete_19_horizontal_goods, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Empty override: recycling runs no cleanup here or in SubAdapter.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }


    public Templete19HorizontalGoodsAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }
}
