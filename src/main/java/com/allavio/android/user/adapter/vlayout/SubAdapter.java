/*
 * Supplies one section of a vlayout DelegateAdapter whose item count, LayoutHelper and item
 * LayoutParams are fixed by the constructor. The delegate adapter gets the section's arrangement
 * from onCreateLayoutHelper and its size from getItemCount, and onBindViewHolder gives each bound
 * item view its own copy of the stored params. The template entity is only stored, and nothing in
 * this class reads it. MainViewHolder keeps static counters of how many holders were built and how
 * many are still alive.
 */
package com.allavio.android.user.adapter.vlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;

public class SubAdapter extends DelegateAdapter.Adapter<SubAdapter.MainViewHolder> {
    protected Context mContext;
    /**
     * Public and read on every getItemCount call, so changing it changes the section size the
     * delegate adapter sees.
     */
    public int mCount = 0;
    public BasicEntity mTempleteEntity;
    protected LayoutHelper mLayoutHelper;
    protected VirtualLayoutManager.LayoutParams mLayoutParams;

    public SubAdapter(Context context, LayoutHelper layoutHelper, int count) {
        // Default item params: full parent width and content height.
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public SubAdapter(Context context,
                      LayoutHelper layoutHelper,
                      int count,
                      BasicEntity mTempleteEntity) {
        // Delegates to the three-argument constructor so that this form also gets the default
        // match-parent / wrap-content params.
        this(context, layoutHelper, count);
        this.mTempleteEntity = mTempleteEntity;
    }

    public SubAdapter(Context context,
                      LayoutHelper layoutHelper,
                      int count,
                      @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
    }

    public SubAdapter(Context context,
                      LayoutHelper layoutHelper,
                      int count,
                      BasicEntity mTempleteEntity,
                      @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.mTempleteEntity = mTempleteEntity;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // A new LayoutParams copied from mLayoutParams on each bind, so no two item views share
        // one mutable params object and a change to one view's params cannot reach the others or
        // the template.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    public static class MainViewHolder extends RecyclerView.ViewHolder {
        /**
         * Goes up in the constructor and down in finalize, so it counts holders created but not
         * yet finalized by the garbage collector; the count can lag well behind holders that are
         * no longer in use.
         */
        public static volatile int existing = 0;
        /**
         * Only ever incremented, so it counts every holder built during the process's life.
         */
        public static int createdTimes = 0;

        public MainViewHolder(View itemView) {
            super(itemView);
            ++createdTimes;
            ++existing;
        }

        @Override
        protected void finalize() throws Throwable {
            --existing;
            super.finalize();
        }
    }

}
