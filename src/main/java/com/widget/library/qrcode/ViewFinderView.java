/*
 * Dims the view around a centred square and outlines that square; getFrameRect recomputes the
 * square from the current size.
 */
package com.widget.library.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码取景框：四周半透明遮罩，中间方框为识别区域
 */
public class ViewFinderView extends View {

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    public ViewFinderView(Context context) {
        this(context, null);
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black, so the preview shows through.
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** 识别区域：居中、边长为宽高较小者的 0.7 */
    public Rect getFrameRect() {
        // Example: a 1080×1920 view gives size 756, left 162 and top 582, so the rect is (162,
        // 582, 918, 1338). Every call refills and returns the same Rect.
        int size = (int) (Math.min(getWidth(), getHeight()) * 0.7f);
        int left = (getWidth() - size) / 2;
        int top = (getHeight() - size) / 2;
        frame.set(left, top, left + size, top + size);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = getFrameRect();
        int w = getWidth();
        int h = getHeight();
        // Four bands: full width above and below the frame, left and right strips only between its
        // top and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, w, f.top, maskPaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, maskPaint);
        canvas.drawRect(f.right, f.top, w, f.bottom, maskPaint);
        canvas.drawRect(0, f.bottom, w, h, maskPaint);
        canvas.drawRect(f, framePaint);
    }
}
