/*
 * Stands in for a remote image: it reserves default bounds and draws nothing until a caller
 * assigns the public drawable field.
 */
package com.allavio.android.app.goods.list.imagegetter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Html 文字里网络图片的占位：先占默认大小，图片取到后放入 drawable 并绘制它
 */
public class URLDrawable extends BitmapDrawable {

    public Drawable drawable;

    public URLDrawable(Context context, Rect defaultBounds) {
        // The bitmap passed up is null, so the BitmapDrawable base has nothing of its own to
        // paint.
        super(context.getResources(), (android.graphics.Bitmap) null);
        setBounds(defaultBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawing is fully delegated to the assigned drawable, and its own bounds decide where it
        // paints.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
