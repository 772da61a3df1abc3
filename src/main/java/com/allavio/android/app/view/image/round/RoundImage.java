/*
 * Image view that sets a 5 dp corner radius in pixels on every construction path, since both
 * shorter constructors chain to the three-argument one.
 */
package com.allavio.android.app.view.image.round;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.roundlayout.RoundImageView;

/**
 * 圆角图片: 四角 5dp 圆角的 RoundImageView
 */
public class RoundImage extends RoundImageView {

    public RoundImage(Context context) {
        this(context, null);
    }

    public RoundImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // E.g. a density of 2 gives a radius of 10 px.
        setRadius(5 * context.getResources().getDisplayMetrics().density);
    }
}
