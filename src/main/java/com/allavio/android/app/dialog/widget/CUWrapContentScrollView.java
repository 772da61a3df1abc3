/*
 * Scroll view whose height follows its content up to a cap. A positive layout height within the
 * cap is measured exactly; any other height is measured as at most the cap.
 */
package com.allavio.android.app.dialog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CUWrapContentScrollView extends CUObservableScrollView {
    /**
     * MeasureSpec stores the size in its low 30 bits. Integer.MAX_VALUE / 4 is below 2^30, so this
     * default fits without corrupting the mode bits.
     */
    private int mMaxHeight = Integer.MAX_VALUE / 4;

    public CUWrapContentScrollView(Context context) {
        super(context);
    }

    public CUWrapContentScrollView(Context context, int maxHeight) {
        super(context);
        this.mMaxHeight = maxHeight;
    }

    public CUWrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CUWrapContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int height = params.height;
        // With a cap of 500, a height of 300 is measured as EXACTLY 300 and a height of 800 as
        // AT_MOST 500. MATCH_PARENT (-1) and WRAP_CONTENT (-2) also fall through to AT_MOST 500.
        if (height > 0 && height <= mMaxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        // Triggers a new layout only when the cap actually changes, which avoids needless
        // remeasuring.
        if (mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }

}
