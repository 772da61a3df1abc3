/*
 * Binds the header row for the review template. The title view is built from the entity's left and
 * center images, and a "more" label appears only when right_text is non-empty. Position is never
 * used, so every item this adapter produces shows the same header. View type 23001 keeps it apart
 * from the review cards in Templete23PublicPraiseAdapter.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.R;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete23;
import com.allavio.android.app.view.newindex.IndexTitleView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新版客户好评
 */
public class Templete23TitleAdapter extends SubAdapter {
    private RecyclerView.RecycledViewPool mViewPool;
    public Templete23TitleAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, EntityBasicTemplete mTempleteEntity) {
        super(mContext, mLayoutHelper, mCount, mTempleteEntity);
    }

    public Templete23TitleAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        super(mContext, mLayoutHelper, mCount);
    }

    public Templete23TitleAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams) {
        super(mContext, mLayoutHelper, mCount, mLayoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is fixed at 23001 and matched in onCreateViewHolder to inflate the title
        // layout.
        return 23001;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return super.onCreateLayoutHelper();
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The whole template entity is read rather than an entry at position, so the header does
        // not vary by position.
        EntityTemplete23 bean = (EntityTemplete23) mTempleteEntity;
        IndexTitleView titleView = holder.itemView.findViewById(R.id.lay_index_title);
        titleView.initByDatas(bean.getLeft_image(),bean.getCenter_image(),null);
        TextView txtMore = holder.itemView.findViewById(R.id.more_information);
        // The label is hidden first and shown only when there is text, so a recycled header never
        // keeps an earlier label.
        txtMore.setVisibility(View.GONE);
        String right_text = bean.getRight_text();
        if(!TextUtils.isEmpty(right_text)) {
            txtMore.setVisibility(View.VISIBLE);
            txtMore.setText(right_text);
            // The click only reports the tap to the analytics helper; no navigation follows.
            txtMore.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 23001 goes to the base class.
        if(viewType == getItemViewType(0)){
            return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lay_index_templete_23_title,parent,false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The empty body means the base class's recycle handling is not run.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {
    }
}
