/*
 * Renders a template-18 coupon strip. The only view type inflates a layout holding a nested
 * MyRecyclerView. Each bind builds a new CouponBinder over that list and hands it the coupon
 * values of the EntityTemplete18 held by SubAdapter. Count, layout helper and constructors defer
 * to SubAdapter.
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
import com.allavio.android.app.entity.templeteindex.EntityTemplete18;
import com.widget.library.recyclerview.MyRecyclerView;

import app.home.section.CouponBinder;

public class Templete18CouponAdapter extends SubAdapter {

    public Templete18CouponAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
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

    public Templete18CouponAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * Position is not used; the whole coupon list goes to the nested list in one call.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        EntityTemplete18 entityTemplete18 = (EntityTemplete18) mTempleteEntity;
        MyRecyclerView recyclerView = (MyRecyclerView) holder.itemView.findViewById(R.id.recyclerView);
        // A new CouponBinder is made on every bind, so no binder object is kept between binds. The
        // nested list's contents come only from bindCoupons.
        CouponBinder couponBinder = new CouponBinder(recyclerView, mContext);
        couponBinder.bindCoupons(entityTemplete18.getValue());
    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Fixed type 18 for all positions, matched by onCreateViewHolder to pick layout_templete_18.
     */
    @Override
    public int getItemViewType(int position) {
        return 18;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 18) {
            return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_templete_18, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Empty override: recycling does not touch the nested list.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }


    public Templete18CouponAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }
}
