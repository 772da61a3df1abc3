/*
 * Caps the ListView's measured height by replacing the height spec with AT_MOST maxHeight pixels,
 * so the list grows with its rows up to the cap and scrolls inside it.
 */
package com.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 高度随内容增长、但不超过 maxHeight 的 ListView（超出部分在列表内滚动）；maxHeight 不大于 0 时不限高
 */
public class MaxHeightListView extends ListView {

    private int maxHeight;

    public MaxHeightListView(Context context) {
        super(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Asks for a new layout so the cap applies without waiting for another change.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // The parent's own height spec is ignored once a cap is set: EXACTLY 800 with
            // maxHeight 400 measures at most 400.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
