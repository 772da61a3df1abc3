/*
 * Draws a line in three pieces, each starting at the measured width of the pieces before it. The
 * first string and a full-width opening bracket use the current typeface, the second string uses
 * bold sans-serif, and the closing bracket uses normal sans-serif. setText(String, String) stores
 * both parts and requests a redraw. Ordinary TextView text is drawn first by super.onDraw.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 不同字体处理：括号中的文字加粗显示
 */
public class MiddleCrudeTextViewForGoods extends AppCompatTextView {
    String text = "";
    String text2 = "";
    private Paint mDotPaint;

    public MiddleCrudeTextViewForGoods(Context context) {
        super(context);
        init();
    }

    public MiddleCrudeTextViewForGoods(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleCrudeTextViewForGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // This is the view's own paint, so the typeface changes made in onDraw stay set for later
        // draws, including super.onDraw.
        mDotPaint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);//如果重写的是ViewGroup，则使用dispatchDraw
        float x = mDotPaint.measureText(text + "（");
        Paint.FontMetrics fm = mDotPaint.getFontMetrics();
        // The height of ascent above descent is used to center the baseline. For example, with
        // height 40, ascent -20 and descent 5, y is 15 and textY is 20 + 7.5 = 27.5; getHeight() /
        // 2 is integer division, so a height of 41 also gives 20.
        float y = Math.abs(fm.ascent) - fm.descent;
        float textY = getHeight() / 2 + y / 2;
        canvas.drawText(text + "（", 0, textY, mDotPaint);

        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mDotPaint.setTypeface(typeface);
        canvas.drawText(text2, x, textY, mDotPaint);

        // Measured after the bold typeface is set, so the closing bracket starts where the bold
        // text ends.
        float x2 = mDotPaint.measureText(text2);
        Typeface typeface2 = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        mDotPaint.setTypeface(typeface2);
        canvas.drawText("）", x + x2, textY, mDotPaint);
    }

    public void setText(String text, String text2) {
        this.text = text;
        this.text2 = text2;
        MiddleCrudeTextViewForGoods.this.invalidate();
    }

}
