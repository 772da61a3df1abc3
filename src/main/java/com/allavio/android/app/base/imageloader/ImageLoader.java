/*
 * Singleton front end over Glide that shows a remote image on any View. Every public display and
 * load variant ends in load, which drops a null view or empty url with a warning. ImageView
 * targets go through Glide's ImageView path, and any other view gets the image as its background.
 * The variants differ only in the RequestOptions they pass: defaults, an ARGB_8888 decode
 * preference, a transform picked from a scale type, or that transform plus rounded corners.
 */
package com.allavio.android.app.base.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载，通过Glide把网络图片显示到给定的控件上（非ImageView显示为背景）
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    private static ImageLoader instance;

    /**
     * Synchronized lazy creation yields one shared instance; the loader keeps no per-request
     * state, so sharing it is harmless.
     */
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void display(View view, String url) {
        load(view, url, new RequestOptions());
    }

    public void display(Context context, View view, String url) {
        display(view, url);
    }

    public void display(View view, String url, boolean argb8888) {
        RequestOptions options = new RequestOptions();
        // With the flag false, the options stay at Glide's defaults.
        if (argb8888) {
            options = options.format(DecodeFormat.PREFER_ARGB_8888);
        }
        load(view, url, options);
    }

    public void display(View view, String url, ImageView.ScaleType scaleType) {
        load(view, url, scaleOptions(view, scaleType));
    }

    public void display(View view, String url, ImageView.ScaleType scaleType, int radiusPx) {
        RequestOptions options = scaleOptions(view, scaleType);
        // Corners need the scale transform in the same transform call, because a second transform
        // call replaces the first. The scale type picks the base: any type other than
        // CENTER_INSIDE or FIT_CENTER, null included, uses CenterCrop. So FIT_XY with radius 8
        // becomes CenterCrop plus 8-pixel corners, after scaleOptions has already set FIT_XY on an
        // ImageView. A radius of 0 or less keeps the plain scale options.
        if (radiusPx > 0) {
            options = options.transform(scaleType == ImageView.ScaleType.CENTER_INSIDE ? new CenterInside()
                    : scaleType == ImageView.ScaleType.FIT_CENTER ? new FitCenter() : new CenterCrop(), new RoundedCorners(radiusPx));
        }
        load(view, url, options);
    }

    public void displayImage(View view, String url) {
        display(view, url);
    }

    public void displayImage(Context context, View view, String url) {
        display(view, url);
    }

    public void displayImage(View view, String url, boolean argb8888) {
        display(view, url, argb8888);
    }

    public void displayImage(View view, String url, ImageView.ScaleType scaleType) {
        display(view, url, scaleType);
    }

    public void displayImageWithScaleType(View view, String url, ImageView.ScaleType scaleType) {
        display(view, url, scaleType);
    }

    public void displayWithScaleType(View view, String url, ImageView.ScaleType scaleType) {
        display(view, url, scaleType);
    }

    public void displayScaledImage(View view, String url, ImageView.ScaleType scaleType) {
        display(view, url, scaleType);
    }

    public void displayPhoto(View view, String url) {
        display(view, url);
    }

    public void displayIcon(View view, String url) {
        display(view, url);
    }

    public void loadImage(View view, String url) {
        display(view, url);
    }

    public void loadImage(Context context, View view, String url) {
        display(view, url);
    }

    /**
     * Null gives empty options. The three types that have Glide transforms get them. Any other
     * type is set on the ImageView itself and Glide is told not to transform, so the view's own
     * scaling, such as FIT_XY or MATRIX, is not replaced by a default crop Glide picks from the
     * scale type.
     */
    private RequestOptions scaleOptions(View view, ImageView.ScaleType scaleType) {
        RequestOptions options = new RequestOptions();
        if (scaleType == null) {
            return options;
        }
        switch (scaleType) {
            case CENTER_CROP:
                return options.transform(new CenterCrop());
            case CENTER_INSIDE:
                return options.transform(new CenterInside());
            case FIT_CENTER:
                return options.transform(new FitCenter());
            default:
                // A view that is not an ImageView has no scale type to set, but transforms are
                // still turned off.
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(scaleType);
                }
                return options.dontTransform();
        }
    }

    private void load(View view, String url, RequestOptions options) {
        // On a null view or empty url only a warning is logged, and the view keeps whatever it
        // showed before.
        if (view == null || TextUtils.isEmpty(url)) {
            Log.w(TAG, "显示图片失败:" + url);
            return;
        }
        if (view instanceof ImageView) {
            // Glide's own ImageView target sizes the request from the view and replaces any
            // earlier request on the same view.
            Glide.with(view).load(url).apply(options).into((ImageView) view);
        } else {
            // Other views get a custom target that sets the loaded drawable as their background;
            // Glide sizes the request from the view's measured size.
            Glide.with(view).load(url).apply(options).into(new CustomViewTarget<View, Drawable>(view) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    getView().setBackground(resource);
                }

                // A failed load leaves the current background untouched.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {
                    getView().setBackground(placeholder);
                }
            });
        }
    }
}
