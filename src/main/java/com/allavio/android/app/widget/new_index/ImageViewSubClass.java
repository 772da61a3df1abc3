/*
 * ImageView that draws its image and then, when updateByShowLine has turned showLine on, a light
 * gray stroke along its right and bottom edges.
 */
package com.allavio.android.app.widget.new_index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 首页图片格子：模板要求显示分隔线时，在格子的右边和下边画一条细线
 */
public class ImageViewSubClass extends ImageView {

    private final Paint linePaint = new Paint();
    private boolean showLine = false;

    public ImageViewSubClass(Context context) {
        super(context);
        initPaint();
    }

    public ImageViewSubClass(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ImageViewSubClass(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        linePaint.setColor(Color.parseColor("#EEEEEE"));
        // The stroke is half a dp but never thinner than 1px: density 3.0 gives 1.5px, and density
        // 1.0 gives 1px.
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density / 2));
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 是否显示分隔线
     */
    public void updateByShowLine(boolean showLine) {
        // It redraws only when the flag actually changes.
        if (this.showLine != showLine) {
            this.showLine = showLine;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showLine) {
            // Each line is inset by half the stroke width, so the stroke, centered on its
            // coordinate, stays inside the view.
            float right = getWidth() - linePaint.getStrokeWidth() / 2;
            float bottom = getHeight() - linePaint.getStrokeWidth() / 2;
            canvas.drawLine(right, 0, right, getHeight(), linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
