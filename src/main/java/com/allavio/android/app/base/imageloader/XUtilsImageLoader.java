/*
 * Adapter that lets the GalleryFinal picker load local photos and video frames through Glide,
 * always center-cropped.
 */
package com.allavio.android.app.base.imageloader;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * 相册选择器（GalleryFinal）的图片加载：本地图片和视频缩略图
 */
public class XUtilsImageLoader implements cn.finalteam.galleryfinal.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The default drawable serves both while loading and on error. The size override applies
        // only when both sizes are positive; otherwise Glide sizes from the view.
        RequestOptions options = new RequestOptions().placeholder(defaultDrawable).error(defaultDrawable);
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(activity).load(toUri(path)).apply(options.centerCrop()).into(imageView);
    }

    @Override
    public void displayVideo(Activity activity, String path, GFImageView imageView) {
        // frame(0) requests the frame at time zero, the first frame of the video.
        Glide.with(activity).load(toUri(path)).apply(new RequestOptions().frame(0).centerCrop()).into(imageView);
    }

    private static Uri toUri(String path) {
        // An absolute path such as /sdcard/a.jpg becomes a file Uri. Anything else, such as a
        // content string, is parsed as given, and null parses as an empty Uri.
        if (path != null && path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path == null ? "" : path);
    }
}
