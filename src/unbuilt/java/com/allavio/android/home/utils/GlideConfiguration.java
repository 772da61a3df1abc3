package com.allavio.android.home.utils;

import android.content.Context;

import com.bumptech.glide.d.a;
import com.bumptech.glide.i;
import com.bumptech.glide.j;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide module that only adjusts builder options and registers no extra components.
 */
public class GlideConfiguration implements a {
    @Override
    public void applyOptions(Context context, j builder) {
        // 这里可以自定义图片格式
        builder.a(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, i glide) {

    }
}
