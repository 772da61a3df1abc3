/*
 * Pager tab title that blends its text color between a normal and a selected color as the pager
 * scrolls, and turns bold while selected.
 */
package com.allavio.android.opgc.album;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 时光相册页签标题：未选中灰色常规字，选中深色粗体，滑动时颜色渐变
 */
class AlbumPagerTitleViewUtils extends ColorTransitionPagerTitleView {
    AlbumPagerTitleViewUtils(Context context) {
        super(context);
    }

    /**
     * Must be called after construction, because the constructor sets neither color nor the 16sp
     * size.
     */
    public void init() {
        setNormalColor(Color.parseColor("#999999"));
        setSelectedColor(Color.parseColor("#333333"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        // Only the typeface is added here; the color change stays with the parent class.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
