/*
 * Subclass of the app module's ScanViewPager that adds nothing but its two constructors, so all
 * its behaviour is inherited.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页频道的ViewPager（布局里的名字），行为同 app.widget.ScanViewPager：可关闭手势左右滑动
 */
public class ScanViewPager extends com.allavio.android.app.widget.ScanViewPager {

    public ScanViewPager(Context context) {
        super(context);
    }

    public ScanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
