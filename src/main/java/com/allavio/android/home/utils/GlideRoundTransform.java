/*
 * Glide bitmap transformation that center-crops to the requested size and then rounds the corners.
 * The radius is converted from dp to pixels once, in the constructor. equals, hashCode and
 * updateDiskCacheKey all depend only on that pixel radius, so Glide treats instances with the same
 * radius as the same transformation in its memory and disk caches.
 */
package com.allavio.android.home.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换：先居中裁剪，再按dp圆角裁剪
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.allavio.android.home.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converted once to pixels; for example 4 dp at density 2.75 gives round(11.0) = 11 px.
        this.radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the rounded corners
        // fall on the visible edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key must change whenever radius does, or disk-cached results made with another
        // radius would be reused.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
