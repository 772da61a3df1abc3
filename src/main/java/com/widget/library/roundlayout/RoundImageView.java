/*
 * Clips the image ImageView draws to a rounded rectangle whose four corner radii are set
 * separately; each setter stores a radius and invalidates.
 */
package com.widget.library.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四个角可分别设圆角半径（像素）的图片控件
 */
public class RoundImageView extends ImageView {

    /** 左上、右上、右下、左下 */
    private final float[] radii = new float[4];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
        invalidate();
    }

    public void setTopLeftRadius(float radius) {
        radii[0] = radius;
        invalidate();
    }

    public void setTopRightRadius(float radius) {
        radii[1] = radius;
        invalidate();
    }

    public void setBottomRightRadius(float radius) {
        radii[2] = radius;
        invalidate();
    }

    public void setBottomLeftRadius(float radius) {
        radii[3] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // When every radius is zero or negative, the image draws unclipped and no path is built.
        if (radii[0] <= 0 && radii[1] <= 0 && radii[2] <= 0 && radii[3] <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Bounds span the whole view, padding included; the background is drawn before onDraw and
        // so is never clipped.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        // Each corner becomes an x,y pair, ordered top-left, top-right, bottom-right, bottom-left:
        // setRadius(20) gives eight 20s, while setTopLeftRadius(20) alone gives
        // {20,20,0,0,0,0,0,0}.
        clipPath.addRoundRect(bounds, new float[]{radii[0], radii[0], radii[1], radii[1],
                radii[2], radii[2], radii[3], radii[3]}, Path.Direction.CW);
        // Restoring to the saved count keeps the clip from reaching anything drawn after this
        // view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
