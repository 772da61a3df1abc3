/*
 * Shows a template-21 title row. The single view type 21 inflates the title layout. Binding hands
 * the holder, the EntityTemplete21 held by SubAdapter and the context to TextImageTitleBinder,
 * which fills the row. The other overrides and the constructors only defer to SubAdapter.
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
import com.allavio.android.app.entity.templeteindex.EntityTemplete21;

import app.home.section.TextImageTitleBinder;

public class Templete21CommonTitleAdapter extends SubAdapter {

    public Templete21CommonTitleAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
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

    public Templete21CommonTitleAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * The SubAdapter bind runs first, then the row content is filled.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // All view lookups and filling happen in TextImageTitleBinder.bind. Position is not
        // passed, so every item of this sub-adapter binds the same entity, and the cast needs
        // mTempleteEntity to be an EntityTemplete21.
        TextImageTitleBinder.bind(holder, ((EntityTemplete21) mTempleteEntity), mContext);
    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Type 21 for all positions; it must match the check in onCreateViewHolder or the title layout
     * is never inflated.
     */
    @Override
    public int getItemViewType(int position) {
        return 21;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type goes to SubAdapter's holder creation.
        if(viewType == 21) {
            return new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.sha_layout_index_tem21, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Empty override: recycling runs no code from this class or SubAdapter.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {

    }


    public Templete21CommonTitleAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }
}
