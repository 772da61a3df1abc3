/*
 * Base vlayout section adapter: it reports mCount items laid out by the supplied LayoutHelper and
 * keeps an optional template entity for callers. Each bind gives the item view its own copy of
 * mLayoutParams and records the holder, which getViewHolder then returns. onStart, onStop and
 * onDestroy have empty bodies here.
 */
package com.allavio.android.home.adapter.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 通用的虚拟子元素适配器
 */

public class SubAdapter  extends DelegateAdapter.Adapter<SubAdapter.MainViewHolder> {
    protected LayoutHelper mLayoutHelper;
    protected Context mContext;
    public int mCount = 0;
    protected VirtualLayoutManager.LayoutParams mLayoutParams;
    private RecyclerView.ViewHolder viewHolder;
    public BasicEntity mTemplateEntity;

    /**
     * With no params given, items default to full width and content height.
     */
    public SubAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        this(mContext,mLayoutHelper,mCount,new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Chains through the three-argument constructor, so it gets the same default params.
     */
    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, BasicEntity templateEntity) {
        this(context,layoutHelper,count);
        this.mTemplateEntity = templateEntity;
    }

    public SubAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = mLayoutParams;
    }

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count, BasicEntity template, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.mTemplateEntity = template;
    }

    @Override
    public SubAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(SubAdapter.MainViewHolder holder, int position) {
        // Only the most recently bound holder is kept; each bind overwrites the previous one.
        viewHolder = holder;
        // The copy constructor gives each item view its own params object, so changing one item's
        // params touches neither mLayoutParams nor other items.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public BasicEntity getmTemplateEntity() {
        return mTemplateEntity;
    }
    /**
     * Only stores the count and sends no change notification; the new size is picked up the next
     * time getItemCount is queried.
     */
    public void setmCount(int count) {
        this.mCount = count;
    }
    public void onStart() {

    }

    public void onStop() {
    }
    public void onDestroy() {
    }




    public static class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Counters shared by every holder of this class: createdTimes only grows, while existing
         * drops again when the garbage collector finalizes a holder.
         */
        public static int createdTimes;
        public static volatile int existing;

        public MainViewHolder(View itemView) {
            super(itemView);
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }

    }
