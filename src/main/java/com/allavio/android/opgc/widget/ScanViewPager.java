/*
 * ViewPager whose finger swiping can be turned off: while scanScroll is false it neither
 * intercepts nor consumes touch events, and pages still change through code.
 */
package com.allavio.android.opgc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 可关闭手指左右滑动翻页（setScanScroll(false)），代码翻页不受影响
 */
public class ScanViewPager extends ViewPager {
    private boolean scanScroll = true;

    public ScanViewPager(Context context) {
        super(context);
    }

    public ScanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuit keeps the superclass from seeing events while disabled, so no drag
        // can start.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}
