/*
 * RecyclerView adapter for a horizontal strip of images, one image view per entry. Binding sizes
 * the view from the entry's size string through ViewUtils2, loads its URL with center-crop through
 * GlideImageLoader2, and sets a click listener that builds an EntityAdvInfo from the entry's
 * target and calls Go with the clicked view's context. The list passed in is kept by reference, so
 * changes the caller makes to it show up here only after a notify call.
 */
package com.allavio.android.home.adapter.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.home.R;
import com.allavio.android.home.entity.basic.ImagesEntity;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.ViewUtils2;

/**
 * 模板204/207-横向滚动图片
 */
public class ItemTemplateAdapter204 extends RecyclerView.Adapter<ItemTemplateAdapter204.ViewHolder> {

    private Context context;
    private List<ImagesEntity> datas;

    public ItemTemplateAdapter204(Context context, List<ImagesEntity> images) {
        this.context = context;
        this.datas = images;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from a null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_204_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ImagesEntity image = datas.get(position);
        // The view is sized before the load is started, so the load runs against the entry's own
        // size rather than the layout default.
        ViewUtils2.setSizeByRatio(holder.image, image.getImg_size(), true);
        GlideImageLoader2.getInstance().displayWithScaleType(holder.image, image.getImg_url(), ImageView.ScaleType.CENTER_CROP);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this position's entry, and each rebind replaces it, so a
                // recycled holder always navigates to its current item.
                new EntityAdvInfo(image.getTarget()).Go(view.getContext());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_template_204_item);
        }
    }
}
