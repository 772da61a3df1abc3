/*
 * Pager tab title view that adds horizontal spacing between tabs. setItemMargin converts dp to
 * pixels, puts the spacing on the right of every tab and on the left of every tab except index 0.
 */
package com.allavio.android.home.utils;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 模板241分类tab的标题：各项之间留出间距，第一项左侧贴边
 */
public class ImageTextView extends SimplePagerTitleView {

    public ImageTextView(Context context) {
        super(context);
    }

    /**
     * @param index    tab序号
     * @param marginDp 与相邻tab的间距(dp)
     */
    public void setItemMargin(int index, float marginDp) {
        int margin = Math.round(marginDp * getResources().getDisplayMetrics().density);
        // For example, 8 dp at density 3 gives 24 px: tab 0 gets left 0 and right 24, other tabs
        // get 24 on both sides.
        setPadding(index == 0 ? 0 : margin, getPaddingTop(), margin, getPaddingBottom());
    }
}
