/*
 * Tab title that switches between two sp text sizes as the navigator selects and deselects it, in
 * addition to whatever the parent's onSelected and onDeselected do.
 */
package com.allavio.android.app.base.widget;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：选中与未选中时颜色、字号（sp）不同
 */
public class CommonTabLayoutTitleView extends SimplePagerTitleView {

    private float normalTextSize = 14;
    /**
     * Both default to the normal size, so selection changes no size until setSelectedTextSize is
     * called.
     */
    private float selectedTextSize = 14;

    public CommonTabLayoutTitleView(Context context) {
        super(context);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }

    public void setNormalTextSize(float sp) {
        this.normalTextSize = sp;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSelectedTextSize(float sp) {
        // Only stored: the size takes effect the next time onSelected runs, even if this tab is
        // already selected.
        this.selectedTextSize = sp;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
    }
}
