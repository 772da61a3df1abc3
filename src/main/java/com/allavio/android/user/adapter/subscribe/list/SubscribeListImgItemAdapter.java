/*
 * Shows the image of each GoodsListEntity as a center-cropped thumbnail, with one click listener
 * shared by every thumbnail. setImagesEntitiesList pulls just the images into an internal list,
 * and getItemCount and onBindViewHolder read that list rather than the caller's.
 */
package com.allavio.android.user.adapter.subscribe.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.user.R;
import com.allavio.android.user.entity.subscribe.list.v485.GoodsListEntity;

import java.util.ArrayList;
import java.util.List;

import app.image.GlideImageLoader2;

public class SubscribeListImgItemAdapter  extends RecyclerView.Adapter<SubscribeListImgItemAdapter.ViewHolder> {

    private List<ImagesEntity> imagesEntitiesList;
    private View.OnClickListener onClickListener;

    public SubscribeListImgItemAdapter(List<GoodsListEntity>goodsListEntities, View.OnClickListener onClickListener) {
        // The internal list is filled before any count is asked for, so getItemCount never sees it
        // null.
        setImagesEntitiesList(goodsListEntities);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return imagesEntitiesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout flSubscribeListImageMain;
        private ImageView ivSubscribeListImg;

        public ViewHolder(View itemView) {
            super(itemView);
            flSubscribeListImageMain = itemView.findViewById(R.id.fl_subscribe_list_image_main);
            ivSubscribeListImg = itemView.findViewById(R.id.iv_subscribe_list_img);
        }
    }

    /**
     * The same list object is cleared and refilled with one image per goods entry, in order;
     * goodsListEntities must be non-null. The RecyclerView is not notified here after a refill.
     */
    public void setImagesEntitiesList(List<GoodsListEntity> goodsListEntities){
        if (imagesEntitiesList == null){
            imagesEntitiesList = new ArrayList<>();
        }
        this.imagesEntitiesList.clear();
        for (GoodsListEntity entity : goodsListEntities) {
            this.imagesEntitiesList.add(entity.getImage());
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (imagesEntitiesList != null && !imagesEntitiesList.isEmpty()){
            //将图片加载进去
            GlideImageLoader2.getInstance().displayWithScaleType(holder.ivSubscribeListImg,imagesEntitiesList.get(position).getImg_url(), ImageView.ScaleType.CENTER_CROP);
        }

        // The whole frame is the tap target, and the same listener serves every thumbnail.
        if (onClickListener != null) {
            holder.flSubscribeListImageMain.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscribe_list_img, parent, false);
        return new ViewHolder(view);
    }
}
