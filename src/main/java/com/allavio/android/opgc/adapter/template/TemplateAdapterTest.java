/*
 * SubAdapter for a vlayout VirtualLayoutManager that shows a fixed test layout. Every position
 * reports view type 13 and inflates template_opgc_test into a plain MainViewHolder. Counting,
 * binding, offsets and the layout helper are all left to SubAdapter. The four constructors only
 * forward their arguments, with or without a BasicEntity and explicit layout params.
 */
package com.allavio.android.opgc.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.opgc.R;
import com.allavio.android.opgc.adapter.SubAdapter;

public class TemplateAdapterTest extends SubAdapter {

    @Override
    public int getItemViewType(int position) {
        return 13;
    }

    public TemplateAdapterTest(Context context, LayoutHelper layoutHelper, int count) {
        super(context, layoutHelper, count);
    }

    public TemplateAdapterTest(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public TemplateAdapterTest(Context context, LayoutHelper layoutHelper, int count, BasicEntity entity) {
        super(context, layoutHelper, count, entity);
    }

    public TemplateAdapterTest(Context context, LayoutHelper layoutHelper, int count, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entity, layoutParams);
    }

    /**
     * The override is empty and does not call super, so SubAdapter's recycle handling is skipped
     * for these holders.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This inflates with the inherited mContext rather than the parent's context, and passes
        // attachToRoot false because RecyclerView attaches the view itself.
        return new MainViewHolder(LayoutInflater.from(this.mContext).inflate(
                R.layout.template_opgc_test, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }
}
