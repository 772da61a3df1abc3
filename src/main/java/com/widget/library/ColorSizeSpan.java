/*
 * Replacement span that redraws its text range with its own size, scaled by screen density, and an
 * optional colour, centred vertically on the line.
 */
package com.widget.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <pre>
 *     desc   : 改变fontSize，并且改变fontColor
 *
 * </pre>
 */
public class ColorSizeSpan extends ReplacementSpan {

    private int textSize = 12;
    private String color;

    /**
     * 设置文字大小、颜色
     *
     * @param textSize 文字大小, 按屏幕密度换算
     * @param color    文字的color, 以"#"开头时生效
     */
    public ColorSizeSpan(int textSize, String color) {
        this.textSize = textSize;
        this.color = color;
    }

    /**
     * Works on a copy, so the paint shared with the rest of the text keeps its size and colour;
     * e.g. textSize 12 at density 2 gives 24px.
     */
    private TextPaint createTextPaint(Paint p) {
        TextPaint paint = new TextPaint(p);
        paint.setTextSize(textSize * paint.density);

        if (!TextUtils.isEmpty(color) && color.startsWith("#")) {
            paint.setColor(Color.parseColor(color));
        }

        return paint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint = createTextPaint(paint);
        final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Moves the glyph box centre onto the line centre: ascent -30, descent 8, y 40, top 0 and
        // bottom 60 give 29 - 30 = -1, so the text is drawn at 41.
        final int offset = (fm.ascent + y + y + fm.descent) / 2 - (top + bottom) / 2;

        canvas.drawText(text, start, end, x, y - offset, paint);
    }

    @Override
    public int getSize(@NonNull Paint p, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Measured with the same paint as draw, so the reserved width matches; fm is not filled
        // in.
        TextPaint paint = createTextPaint(p);
        return (int) paint.measureText(text, start, end);
    }

}
