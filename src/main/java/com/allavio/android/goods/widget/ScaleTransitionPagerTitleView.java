/*
 * Pager title that adds a scale change to the inherited color transition. As its page comes into
 * view during a swipe, the title grows from mMinScale to full size, and it shrinks back the same
 * way as the page leaves.
 */
package com.allavio.android.goods.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a title whose page is fully out of view. setMinScale replaces it, and the next
     * onEnter or onLeave call uses the new value.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // Linear from mMinScale at enterPercent 0 to 1.0 at enterPercent 1; with 0.75 and
        // enterPercent 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);   // 实现颜色渐变
        // Mirror of onEnter: 1.0 at leavePercent 0 down to mMinScale at 1, so leavePercent 0.5
        // also gives 0.875.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
