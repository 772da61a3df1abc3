/*
 * Draws its text at its own sp size and optional color, centered vertically in the line instead of
 * sitting on the baseline. getSize and draw build the same derived paint, so the measured width
 * matches what is drawn. getSize leaves fm untouched, so the span does not change the line's
 * height.
 */
package com.widget.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * 垂直居中显示的文字Span，可自定义字号和颜色
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private int fontSizeSp = 12;
    private String mForegroundColor;

    public VerticalAlignTextSpan(int fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }

    public VerticalAlignTextSpan(int fontSizeSp,String foregroundColor) {
        this.fontSizeSp = fontSizeSp;
        this.mForegroundColor = foregroundColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        TextPaint tp = getCustomTextPaint(paint);
        // return the width of text
        return (int) tp.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint tp = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = tp.getFontMetricsInt();
        // Shifts the baseline so the text's midpoint meets the line's midpoint; with y=40,
        // ascent=-20, descent=6, top=10, bottom=50 this gives 40 - (33 - 30) = 37.
        int transY = y - ((fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2);
        canvas.drawText(text, start, end, x, transY, tp);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint textPaint = new TextPaint(srcPaint);
        textPaint.setTextSize(fontSizeSp * textPaint.density);
        // Only strings starting with '#' are parsed, so a named color such as "red" is ignored and
        // the source paint's color is kept.
        if(!TextUtils.isEmpty(mForegroundColor)&&mForegroundColor.startsWith("#")){
            textPaint.setColor(Color.parseColor(mForegroundColor));
        }
        return textPaint;
    }
}
