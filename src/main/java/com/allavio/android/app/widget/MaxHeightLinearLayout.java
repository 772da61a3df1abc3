/*
 * LinearLayout whose setMaxHeight caps its height. onMeasure swaps the height spec for AT_MOST
 * maxHeight whenever the parent would allow more, then measures as usual.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可限定最大高度的LinearLayout：内容超过最大高度时高度停在最大高度（0表示不限）
 */
public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * 0 or less leaves measuring untouched.
     */
    private int maxHeight = 0;

    public MaxHeightLinearLayout(Context context) {
        super(context);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // UNSPECIFIED is always replaced; for example, with maxHeight 300, EXACTLY 500 becomes
            // AT_MOST 300, while AT_MOST 200 is kept as it is.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
