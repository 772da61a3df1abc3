/*
 * Only passes both standard view constructors through to SlideViewPager; any lock on swiping comes
 * from callers using the inherited setCanSlide.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.widget.SlideViewPager;

/**
 * 地址选择弹窗的分页（省、市、区）：只随选择翻页，setCanSlide(false) 关掉手指滑动
 */
public class SlideGoodsViewPager extends SlideViewPager {

    public SlideGoodsViewPager(Context context) {
        super(context);
    }

    public SlideGoodsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
