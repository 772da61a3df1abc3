/*
 * A text view that draws text, a full-width opening bracket, text2 in bold sans-serif and a
 * closing bracket on one line, starting at the left edge and centred vertically; setText stores
 * both parts and asks for a redraw.
 */
package com.allavio.android.goods.list.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 中间部分加粗的自定义TextView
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

    public MiddleCrudeTextViewForGoods(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // This is the view's own paint, so the typeface switches in onDraw change that paint
        // itself, and each draw leaves it on normal sans-serif.
        mDotPaint = getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float length1 = mDotPaint.measureText(text + "（");
        Paint.FontMetrics fm = mDotPaint.getFontMetrics();
        // Centres the glyphs vertically: half the height plus half of ascent minus descent. For
        // example, height 40 with ascent -12 and descent 3 gives 20 + 4.5 = 24.5.
        float baseline = getHeight() / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;

        canvas.drawText(text + "（", 0, baseline, mDotPaint);

        Typeface font1 = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        mDotPaint.setTypeface(font1);

        // length1 was measured with the normal typeface before the switch to bold, so the bold
        // part starts right after the bracket.
        canvas.drawText(text2, length1, baseline, mDotPaint);

        float length2 = mDotPaint.measureText(text2);
        Typeface font0 = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        mDotPaint.setTypeface(font0);

        canvas.drawText("）", length1 + length2, baseline, mDotPaint);
    }

    public void setText(String text, String text2) {
        this.text = text;
        this.text2 = text2;
        invalidate();
    }
}
