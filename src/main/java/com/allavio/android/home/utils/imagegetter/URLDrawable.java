package com.allavio.android.home.utils.imagegetter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Html图片占位：网络图片加载完成前按给定尺寸占位，加载后绘制图片
 */
public class URLDrawable extends BitmapDrawable {
    public Drawable drawable;

    @SuppressWarnings("deprecation")
    public URLDrawable(Context context, Rect bounds) {
        setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
