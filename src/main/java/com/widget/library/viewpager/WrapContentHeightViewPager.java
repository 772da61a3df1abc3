/*
 * Sizes a paging view to the tallest of its attached children. Each child is measured with an
 * unbounded height, and that height is then passed to the parent class as an exact spec. Only
 * pages already added as children count.
 */
package com.widget.library.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 高度随内容：取已加载页面中最高的一页作为自身高度
 */
public class WrapContentHeightViewPager extends AutoViewpager {

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // With no children, or only zero-height ones, the caller's own height spec is kept.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
