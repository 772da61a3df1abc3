/*
 * Shows at most three rounded images from a list of ImagesEntity, each loaded through
 * ImageLoadUtils.loadRoundedImage. All images share the single EntityAdvInfo given to the
 * constructor. Tapping any of them calls its Go with the adapter's context and then records the
 * click for analytics.
 */
package com.allavio.android.app.goods.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.goods.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.util.ImageLoadUtils;

/**
 * 普通图片
 * 圆角图片
 */
public class ItemTemplate1004Adapter extends RecyclerView.Adapter<ItemTemplate1004Adapter.ViewHolder> {
    private boolean isEpetHK = false;
    private List<ImagesEntity> datas;//数据源
    private Context mContext;// 上下文
    private EntityAdvInfo entityAdvInfo;

    public ItemTemplate1004Adapter(Context context, List<ImagesEntity> datas, EntityAdvInfo entityAdvInfo) {
        this.datas = datas;
        this.mContext = context;
        this.entityAdvInfo=entityAdvInfo;
    }

    private void dealImageEvent(ImageView imageView, ImagesEntity imageInfo){
        // Loading goes through the shared utility with this adapter's context; the image entity
        // carries what is loaded.
        ImageLoadUtils.loadRoundedImage(mContext, imageView, imageInfo, true);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. For example, 5 entries give 3 rows and 2 entries give 2.
        // datas must be non-null here even though binding checks it.
        return Math.min(datas.size(), 3);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Mirrors the cap in getItemCount, so positions 3 and above never bind.
        if (position>=3){
            //最多只有三个
            return;
        }
        // A null entry skips loading, so a recycled ImageView can keep a previous image.
        if (null != datas && null != datas.get(position)){
            dealImageEvent(holder.ivCommentPicture, datas.get(position));
        }
        holder.ivCommentPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // With no adv info, a tap is only recorded by analytics.
                if (entityAdvInfo != null) {
                    entityAdvInfo.Go(mContext);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_details_1004, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llCommentPictureMain;
        ImageView ivCommentPicture;//商品图片

        public ViewHolder(View view) {
            super(view);
            ivCommentPicture = (ImageView) view.findViewById(R.id.iv_commodity_details_photo);
            llCommentPictureMain = (LinearLayout) view.findViewById(R.id.iv_commodity_details_photo_main);
        }
    }


}
