/*
 * ViewPager whose swipe paging can be turned off with setScanScroll; when off, both touch hooks
 * return false without calling ViewPager.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以关掉手指左右滑动翻页的 ViewPager（仍可用 setCurrentItem 翻页）
 */
public class ScanViewPager extends ViewPager {
    private boolean enabled = true;

    public ScanViewPager(Context context) {
        super(context);
    }

    public ScanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the pager neither intercepts nor consumes touches, so its children and
        // parents still receive them.
        return enabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enabled && super.onTouchEvent(ev);
    }
}
