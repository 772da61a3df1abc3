/*
 * WebView that, when topRight is positive, clips all of its drawing to a rectangle whose top-right
 * corner is rounded by that radius; setTopRight stores the radius and invalidates so the next draw
 * uses it.
 */
package com.allavio.android.app.webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 右上角为圆角的网页控件：setTopRight 设圆角半径（px），0 为直角
 */
public class MyCornersWebView extends MyWebView {

    private int topRight = 0;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public MyCornersWebView(Context context) {
        super(context);
    }

    public MyCornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCornersWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTopRight(int topRight) {
        this.topRight = topRight;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero or negative radius skips clipping entirely.
        if (topRight <= 0) {
            super.draw(canvas);
            return;
        }
        // The page scrolls inside the view, so the clip follows the visible area.
        rect.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        clipPath.reset();
        // The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top-right corner is rounded.
        clipPath.addRoundRect(rect, new float[]{0, 0, topRight, topRight, 0, 0, 0, 0}, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from leaking into later drawing on the same
        // canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
