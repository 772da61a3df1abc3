/*
 * Shows the description row of a pet article as one sub-adapter in a vlayout list. The shared
 * entity held by SubAdapter is read as an EntityDataList, and its title fills a single text view.
 * The adapter reports view type 3 for every position, and onCreateViewHolder inflates the
 * description layout only for that type, so the two must stay in step. Row taps go to the listener
 * from setListener, which is read only when the tap happens.
 */
package com.allavio.android.app.adapter.adorableclawunion.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.adapter.index.newindex.vlayout.SubAdapter;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.adorableclawunion.EntityDataList;
import com.allavio.android.app.listenner.OnRecyelerViewListener;

public class TempleteDesAdapter extends SubAdapter {

    /**
     * Item tap callback; null until setListener is called, and while null, taps are ignored.
     */
    private OnRecyelerViewListener listener;

    public TempleteDesAdapter(Context context, LayoutHelper helper, int viewType) {
        super(context, helper, viewType);
    }

    public TempleteDesAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity) {
        super(context, layoutHelper, viewType, entity);
    }

    public TempleteDesAdapter(Context context, LayoutHelper layoutHelper, int viewType, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, layoutParams);
    }

    public TempleteDesAdapter(Context context, LayoutHelper layoutHelper, int viewType, BasicEntity entity, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, viewType, entity, layoutParams);
    }

    /**
     * Left empty, so recycling adds no step here; each bind rewrites the text, visibility and
     * click listener anyway.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    /**
     * Fixed at 3 for every position to match the branch in onCreateViewHolder; changing one
     * without the other sends inflation to the parent class.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The entity given to the constructor must be an EntityDataList, or this cast throws
        // ClassCastException.
        final EntityDataList entity = (EntityDataList) mTempleteEntity;
        TextView content = (TextView) holder.itemView.findViewById(R.id.des);
        Log.w(TempleteDesAdapter.class.getSimpleName(), "title:" + entity.getTitle());
        String stringContent = entity.getTitle();
        if (!TextUtils.isEmpty(stringContent)) {
            content.setVisibility(View.VISIBLE);

            content.setText(stringContent.trim());
        } else {
            // INVISIBLE rather than GONE keeps the row's height when the title is null or empty.
            content.setVisibility(View.INVISIBLE);
        }
        //item被点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so a listener set after binding still gets the tap; position
                // is the value captured at bind.
                if (listener != null) {
                    listener.onItemListener(position, entity);
                }
            }
        });
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_adorablepet_article_des, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setListener(OnRecyelerViewListener listener) {
        this.listener = listener;
    }
}
