/*
 * Banner image loader that treats each banner item as an ImagesEntity: displayImage loads its
 * img_url through Glide with a GlideRoundTransform of 10 applied, and createImageView builds the
 * ImageView that the banner fills, padded on three sides.
 */
package com.allavio.android.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide实现图片加载功能
 */
public class GlideImageCircleLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be an ImagesEntity; any other type throws ClassCastException here.
        ImagesEntity entity = (ImagesEntity) path;
        Glide.with(context)
                .load(entity.getImg_url()).transform(new GlideRoundTransform(context, 10)).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Padding of 10 on left, right and bottom after conversion by DensityUtil.dpToPx, none on top.
        imageView.setPadding(DensityUtil.dpToPx(context, 10), 0, DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10));
        return imageView;
    }
}
