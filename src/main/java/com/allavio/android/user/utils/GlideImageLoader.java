/*
 * Banner image loader that reads img_url from the app base ImagesEntity. It loads GIF addresses
 * through Glide as GIFs and all others through the app's ImageLoader singleton, and does nothing
 * when the entity or its address is null.
 */
package com.allavio.android.user.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.youth.banner.loader.ImageLoader;

/**
 * 使用Glide实现图片加载功能
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImagesEntity entity = (ImagesEntity) path;
        String imgUel = entity != null ? entity.getImg_url() : null;
        // With no entity or no address, the ImageView is left untouched and keeps whatever it
        // showed before.
        if(entity!=null && entity.getImg_url()!=null){
            if(imgUel.indexOf(".gif")!=-1){
                Glide.with(context)
                        .asGif().load(entity.getImg_url()).diskCacheStrategy(DiskCacheStrategy.DATA).into(imageView);
            }else{
                com.allavio.android.app.base.imageloader.ImageLoader.getInstance().display(imageView,entity.getImg_url(), true);
            }
        }

    }
}
