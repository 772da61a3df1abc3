/*
 * Binds a template-101 cell that shows one large image. onCreateViewHolder inflates the image
 * layout for one fixed view type. onBindViewHolder reads the big image from the shared
 * mTempleteEntity, cast to EntityTemplete101AdvAndGoods, and loads it with GlideImageLoader2. It
 * sizes the image by its img_size ratio and routes taps to the image's target through
 * EntityRouter, reporting each click to Sensors Data auto-tracking.
 */
package com.allavio.android.app.adapter.index.newindex.vlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.allavio.android.app.entity.templeteindex.EntityBasicTemplete;
import com.allavio.android.app.entity.templeteindex.EntityTemplete101AdvAndGoods;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.image.GlideImageLoader2;

import app.analytics.EntityRouter;

import app.util.ViewUtils2;

public class Templete101SelectedActivitiesImageAdapter extends SubAdapter {
    public Templete101SelectedActivitiesImageAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete){
        super(context, layoutHelper, count, entityBasicTemplete);
    }
    public Templete101SelectedActivitiesImageAdapter(Context context, LayoutHelper layoutHelper, int count){
        super(context, layoutHelper, count);
    }
    public Templete101SelectedActivitiesImageAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, layoutParams);
    }

    public Templete101SelectedActivitiesImageAdapter(Context context, LayoutHelper layoutHelper, int count, EntityBasicTemplete entityBasicTemplete, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        super(context, layoutHelper, count, entityBasicTemplete, layoutParams);
    }

    /**
     * Fixed view type that onCreateViewHolder checks to inflate the image layout; the two values
     * must stay equal.
     */
    @Override
    public int getItemViewType(int position) {
        return 101001;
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
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101001) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.cell_main_index_templete_101_image, parent, false);
            return new MainViewHolder(v);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Same entity class that the goods-strip adapter casts to, so one template entity can
        // supply both the big image and the goods list.
        final EntityTemplete101AdvAndGoods info = (EntityTemplete101AdvAndGoods) mTempleteEntity;
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.image);
        GlideImageLoader2.getInstance().display(imageView, info.getBig_image().getImage());
        ViewUtils2.setSizeByRatio(imageView, info.getBig_image().getImg_size(), true);
        // The listener is set again on every bind, and the anonymous class captures this bind's
        // info. A recycled view therefore routes to the current entity's target.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EntityRouter.go(mContext, info.getBig_image().getTarget());
                // Routing happens first, then the click is reported to the Sensors Data auto-track
                // helper. @SensorsDataInstrumented marks this method for that SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
              }
        });
    }

    /**
     * No per-holder cleanup; the next bind overwrites the image and the listener.
     */
    @Override
    public void onViewRecycled(MainViewHolder holder) {

    }

}
