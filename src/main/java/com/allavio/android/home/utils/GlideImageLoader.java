/*
 * Banner image loader that sends GIF addresses to Glide as animated GIFs and every other address
 * to the app's shared ImageLoader singleton.
 */
package com.allavio.android.home.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allavio.android.home.entity.basic.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide实现图片加载功能
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImagesEntity entity = (ImagesEntity) path;
        // This is a plain, case-sensitive substring test, so "a.gif?v=2" takes the GIF branch and
        // "a.GIF" does not.
        if (entity.getImg_url().indexOf(".gif") != -1) {
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk rather than decoded
            // results.
            Glide.with(context).asGif()
                    .load(entity.getImg_url()).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
        } else {
            com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView,entity.getImg_url(), true);
        }

    }
}
