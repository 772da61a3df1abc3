/*
 * Image view that turns on view-bound adjustment, so it can resize to keep the drawable's aspect
 * ratio.
 */
package com.widget.library.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按图片宽高比调整自身大小的图片控件
 */
@SuppressLint("AppCompatCustomView")
public class AdaptiveImageView extends ImageView {

    public AdaptiveImageView(Context context) {
        this(context, null);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdaptiveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain to here, so every creation path gets this
        // setting.
        setAdjustViewBounds(true);
    }
}
