/*
 * A scroll view that leaves horizontal swipes to its children: from each down event it sums finger
 * travel per axis and declines to intercept while horizontal travel leads.
 */
package com.widget.library.viewpager.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 横向滑动距离大于纵向时不拦截，交给子视图处理
 */
public class ScrollWithPager extends ScrollView {

    private float lastX;
    private float lastY;
    private float totalDeltaX;
    private float totalDeltaY;

    public ScrollWithPager(Context context) {
        super(context);
    }

    public ScrollWithPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWithPager(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDeltaX = totalDeltaY = 0;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();
                // Totals sum path length, not net offset: moves of (10, 3) and (5, 4) give 15
                // across and 7 down, so the child keeps the touch.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Re-checked on every move, so vertical travel that later overtakes lets the
                // default handling intercept.
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            return false;
        }
    }
}
