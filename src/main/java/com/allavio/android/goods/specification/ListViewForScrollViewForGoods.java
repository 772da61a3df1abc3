/*
 * Lets a ListView sit inside a scrolling parent by measuring it with an effectively unlimited
 * height, so every row is laid out and the list takes its full content height instead of one
 * row's.
 */
package com.allavio.android.goods.specification;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollViewForGoods extends ListView {
    public ListViewForScrollViewForGoods(Context context) {
        super(context);
    }

    public ListViewForScrollViewForGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollViewForGoods(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * True from a measure pass until the next layout pass, so readers can tell which pass is under
     * way.
     */
    public boolean isOnMeasure;
    /**
     * 重写该方法，达到使ListView适应ScrollView的效果
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        isOnMeasure=true;
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 size bits of a MeasureSpec,
        // whose top two bits hold the mode.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                        MeasureSpec.AT_MOST));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure=false;
        super.onLayout(changed, l, t, r, b);
    }
}
