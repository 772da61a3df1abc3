/*
 * Loads an image URI with Glide into the view when it is an ImageView; any other container, or
 * null, only preloads the image with the application context.
 */
package com.allavio.android.app.imageloader.xutils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 网络图片显示：显示到 ImageView，没有控件时只下载进缓存
 */
public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        // Keeps the application context, so this helper holds no Activity.
        this.context = context.getApplicationContext();
    }

    public void display(View container, String uri) {
        if (container instanceof ImageView) {
            Glide.with(container).load(uri).into((ImageView) container);
        } else {
            Glide.with(context).load(uri).preload();
        }
    }
}
