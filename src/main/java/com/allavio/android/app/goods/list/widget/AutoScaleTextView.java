/*
 * Shrinks single-line text one pixel at a time until it fits the width inside the padding, and
 * fits again whenever the width or the text changes; the size captured at construction is the
 * upper bound.
 */
package com.allavio.android.app.goods.list.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行文字：放不下时缩小字号直到放下（不小于原字号的一半）
 */
public class AutoScaleTextView extends AppCompatTextView {
    private final float maxTextSize;
    private final Paint measurePaint = new Paint();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once, so each fit starts again from the inflated size and not from the last
        // shrunk size.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    private void fitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // While the superclass constructor runs, maxTextSize is still 0 and width is 0, so early
        // onTextChanged calls return here.
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // Example: with a 30px maximum, text too wide for 150px loses 1px per step and stops once
        // it fits, or at 15px even if it still overflows.
        while (size > maxTextSize / 2 && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
