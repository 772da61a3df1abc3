/*
 * Draws a label on one line as primary text, an opening full-width bracket, second text in bold,
 * then a closing bracket, with each piece starting where the previous one ended. All pieces share
 * a baseline centered in the view's height. setText(String, String) stores both strings and
 * redraws. super.onDraw still draws the TextView's ordinary text before these pieces.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MiddleCrudeTextView extends TextView {
    private Paint paint;


    public MiddleCrudeTextView(Context context) {
        super(context);
        initPaint();
    }

    public MiddleCrudeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleCrudeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Uses the TextView's own Paint, so the text size and color follow the view's settings, and
     * typeface changes in onDraw affect this same paint.
     */
    private void initPaint() {
        paint = getPaint();
    }

    String primary_text = "";
    String second_text = "";

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getHeight() / 2 is integer division done before the float conversion, so odd heights
        // round down: 45 gives 22.0.
        float center_y = getHeight() / 2;
        float primary_text_width = paint.measureText(primary_text + "（");
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Puts the baseline so the ascent-to-descent box is centered on center_y. Example: ascent
        // -30 and descent 8 give (30 - 8) / 2 = 11, so the baseline is center_y + 11.
        float baseline = (Math.abs(fm.ascent) - fm.descent) / 2 + center_y;

        canvas.drawText(primary_text + "（", 0, baseline, paint);

        // 切换为粗体
        Typeface blod2 = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        paint.setTypeface(blod2);
        canvas.drawText(second_text, primary_text_width, baseline, paint);
        // 获取文字宽度值
        float second_text_width = paint.measureText(second_text);

        // 恢复常规字体
        Typeface normal = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        // From here on, drawing with this paint, including the next onDraw pass, uses regular sans
        // serif rather than whatever typeface the paint held before.
        paint.setTypeface(normal);
        canvas.drawText("）", primary_text_width + second_text_width, baseline, paint);
    }


    /**
     * Only sets the two custom strings and requests a redraw; the TextView's own text is
     * unchanged.
     */
    public void setText(String primary, String second) {
        primary_text = primary;
        second_text = second;
        invalidate();
    }

}
