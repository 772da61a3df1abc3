/*
 * Renders the title row of a template-16 home section inside a vlayout page. The adapter reports
 * one fixed view type and inflates the title layout for it. On each bind it casts the entity held
 * by SubAdapter to EntityTemplete16 and fills the row's image and title text from it. Item count
 * and layout helper come unchanged from SubAdapter, and the constructors only forward to the
 * matching SubAdapter constructors. Binding needs mTempleteEntity to hold an EntityTemplete16, or
 * the cast fails.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete16;

import app.analytics.AdvImageBinder;

import app.home.section.Templete16Binder;

public class Templete16TitleAdapter extends SubAdapter {
    private Templete16Binder templete16Helper;
    private RecyclerView mRecyclerView;

    public Templete16TitleAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity) {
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

    public void setmRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public Templete16TitleAdapter(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    /**
     * Runs the SubAdapter bind first, then finds views by id in the inflated row. Position is not
     * read, so every item of this sub-adapter shows the same image and title.
     */
    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        EntityTemplete16 entityTemplete16 = (EntityTemplete16) mTempleteEntity;
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.imgAdv);
        // Image loading for the left image is handed to AdvImageBinder with this adapter's
        // context.
        AdvImageBinder.bindAdvImage(mContext, entityTemplete16.getCenter_left_img(), imageView);
        TextView tvTitle = (TextView) holder.itemView.findViewById(R.id.tvTitle);
        tvTitle.setText(entityTemplete16.getCenter_title());
    }

    @Override
    protected void onBindViewHolderWithOffset(SubAdapter.MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    /**
     * Returns 16002 for every position. onCreateViewHolder checks for the same value to choose the
     * title layout, so the two numbers must stay equal.
     */
    @Override
    public int getItemViewType(int position) {
        return 16002;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type falls through to SubAdapter's own holder creation.
        if(viewType == 16002) {
            return  new SubAdapter.MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_templete_16_title, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Empty override: recycling a holder runs no code from this class or from SubAdapter.
     */
    @Override
    public void onViewRecycled(SubAdapter.MainViewHolder holder) {
    }


    public Templete16TitleAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete16TitleAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete templeteEntity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, templeteEntity, layoutParams);
    }
}
