package com.allavio.android.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.i;
import com.bumptech.glide.load.resource.bitmap.d;
import com.allavio.android.app.base.widget.badeview.DensityUtil;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide实现图片加载功能
 */
public class GlideImageCircleLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner passes ImagesEntity items, so any other object type throws ClassCastException
        // here.
        ImagesEntity entity = (ImagesEntity) path;
        i.b(context)
                .a(entity.getImg_url()).a(new d[]{new GlideRoundTransform(context, 10)}).a(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Padding of 10 on left, right and bottom after conversion by DensityUtil.dpToPx, none on top.
        imageView.setPadding(DensityUtil.dpToPx(context, 10), 0, DensityUtil.dpToPx(context, 10), DensityUtil.dpToPx(context, 10));
        return imageView;
    }
}
