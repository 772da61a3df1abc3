/*
 * Binds up to three image entries from the list into image cells. onCreateViewHolder inflates each
 * cell, onBindViewHolder loads that entry's image through dealImageEvent and attaches a click
 * listener. Every click calls Go on the shared EntityAdvInfo with the stored context, then reports
 * the click to Sensors analytics. The list and target are the same objects passed to the
 * constructor, not copies.
 */
package com.allavio.android.goods.adapter.template;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.utils.ImageUtils;
import com.allavio.android.goods.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Shows images from the list; every image opens the same EntityAdvInfo target.
 */
public class ItemTemplate1004Adapter extends RecyclerView.Adapter<ItemTemplate1004Adapter.ViewHolder> {


    private boolean isEpetHK = false;

    private List<ImagesEntity> datas;
    private Context mContext;
    /**
     * May be null, in which case clicks are only tracked and open nothing.
     */
    private EntityAdvInfo entityAdvInfo;

    public ItemTemplate1004Adapter(Context mContext, List<ImagesEntity> mDataList,
            EntityAdvInfo entityAdvInfo) {
        this.datas = mDataList;
        this.mContext = mContext;
        this.entityAdvInfo = entityAdvInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commodity_details_1004, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // 只绑定前 3 项
        if(position>=3){
            return;
        }
        // A null list or entry skips the image load, but the click listener below is still
        // attached.
        if (datas != null && datas.get(position) != null)
            dealImageEvent(holder.ivCommentPicture, datas.get(position));

        // A new listener replaces the one left on a recycled holder, so each click uses the
        // current adapter fields.
        holder.ivCommentPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(mContext);
                }
                // Tracking runs whether or not a target was opened.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every cell shares one holder layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts at most the first three entries, matching the binding above; this also throws if
        // datas is null, unlike the check above.
        return Math.min(datas.size(), 3);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCommentPicture;
        LinearLayout llCommentPictureMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCommentPicture = (ImageView) itemView.findViewById(R.id.iv_commodity_details_photo);
            llCommentPictureMain = (LinearLayout) itemView.findViewById(R.id.iv_commodity_details_photo_main);
        }
    }


    /**
     * Loads with the adapter's stored context, not the view's, and passes a fixed true flag to
     * ImageUtils.
     */
    private void dealImageEvent(ImageView imageView, ImagesEntity imageEntity) {
        ImageUtils.loadImageEntity(mContext, imageView, imageEntity, true);
    }
}
