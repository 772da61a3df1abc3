/*
 * A LinearLayout clipped to its outline that, when a top-right radius is set, also clips its
 * children to a rectangle rounded only at that corner.
 */
package com.widget.library.roundlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 子控件按背景的圆角形状裁剪的 LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {

    private int topRightRadius;
    private final Path clipPath = new Path();

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The outline comes from the background by default, so a rounded background shape rounds
        // the whole view.
        setClipToOutline(true);
    }

    /** 右上角圆角（像素），子控件按它裁剪 */
    public void setTopRightRadius(int radius) {
        topRightRadius = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (topRightRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        clipPath.reset();
        // Only the second x,y pair is non-zero, so only the top-right corner rounds; radius 24
        // cuts a 24-px arc there. This clip covers children only, since dispatchDraw draws them
        // and not the background.
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{0, 0, topRightRadius, topRightRadius, 0, 0, 0, 0}, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
