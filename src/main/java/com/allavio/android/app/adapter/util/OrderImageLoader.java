/*
 * Loads one order image into a banner's ImageView. The path object must be an EntityMyOrderImages,
 * or the cast throws ClassCastException. Its image URL picks the route: GIFs go through Glide as
 * animations with only the decoded resource cached on disk, and any other URL goes to
 * GlideImageLoader2 with the flag set to true.
 */
package com.allavio.android.app.adapter.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.allavio.android.app.entity.myepet.order.orderlist.EntityMyOrderImages;
import com.youth.banner.loader.ImageLoader;

import app.image.GlideImageLoader2;

/**
 * 订单信息的图片加载器
 */
public class OrderImageLoader extends ImageLoader {
    @Override
    public void displayImage(final Context context, Object path, ImageView imageView) {
        final EntityMyOrderImages myOrderImages = (EntityMyOrderImages) path;

        // The check is a case-sensitive substring test, so x.gif?v=1 takes the GIF branch while
        // X.GIF does not.
        if(myOrderImages.getImage().contains(".gif")){
            RequestOptions options = new RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.RESOURCE);
            Glide.with(context).asGif()
                    .load(myOrderImages.getImage())
                    .apply(options)
                    .into(imageView);
        }else{
            GlideImageLoader2.getInstance().displayWithFlag(imageView, myOrderImages.getImage(), true);
        }

    }
}
