/*
 * Supplies banner pages with images: each item passed in is an ImagesEntity whose URL picks the
 * loader. URLs containing ".gif" anywhere are decoded as animated GIFs by Glide directly, and
 * everything else goes to GlideImageLoader2; both paths stretch the image to fill the view.
 */
package com.allavio.android.home.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

import app.image.GlideImageLoader2;

/**
 * banner 的图片显示所用
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be fed ImagesEntity items; any other object fails this cast.
        ImagesEntity itemData=(ImagesEntity) path;
        // FIT_XY为填充整个View
       imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // gif 图片直接用 Glide 加载，其余交给通用图片加载器
        if (itemData.getImg_url().indexOf(".gif")!=-1){
            RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(context).asGif().load(itemData.getImg_url()).apply(requestOptions).into(imageView);
        }else{
            GlideImageLoader2.getInstance().displayWithScaleType(imageView,itemData.getImg_url(), ImageView.ScaleType.FIT_XY);
        }
    }
}
