/*
 * Drawable that draws nothing until its public drawable field is set, then forwards each draw call
 * to that drawable.
 */
package com.allavio.android.app.base.widget.imagegetter;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 网络图片的占位Drawable，图片取到后放入 drawable 并绘制它
 */
public class URLDrawable extends BitmapDrawable {

    public Drawable drawable;

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
