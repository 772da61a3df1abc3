/*
 * Adds setScroll as an alias that forwards to the inherited setCanSlide, so passing true or false
 * switches finger swiping exactly as setCanSlide does.
 */
package com.allavio.android.app.goods.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.widget.SlideViewPager;

/**
 * 商品详情的主 ViewPager：看图文详情时关掉左右滑动（setScroll(false)）
 */
public class ControlSlideViewpager extends SlideViewPager {

    public ControlSlideViewpager(Context context) {
        super(context);
    }

    public ControlSlideViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        setCanSlide(scroll);
    }
}
