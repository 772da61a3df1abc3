/*
 * Page indicator for a rolling view pager. initView rebuilds one ImageView dot per page showing
 * normalRes. setCurrent puts focusRes on the chosen dot and puts normalRes back on the previous
 * one, which is tracked in current.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

/**
 * 轮播图的页码指示：当前页一张图，其余页另一张图
 */
public class EpetHintView extends LinearLayout implements HintView {
    private final int focusRes;
    private final int normalRes;
    private final int bottomPadding;
    /**
     * -1 means no dot is focused; initView resets it because the old dots are removed.
     */
    private int current = -1;

    public EpetHintView(Context context, int focusRes, int normalRes) {
        this(context, focusRes, normalRes, 0);
    }

    public EpetHintView(Context context, int focusRes, int normalRes, int bottomPadding) {
        super(context);
        this.focusRes = focusRes;
        this.normalRes = normalRes;
        this.bottomPadding = bottomPadding;
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        current = -1;
        // A gravity of 0 falls back to centering the row of dots.
        setGravity(gravity == 0 ? Gravity.CENTER : gravity);
        setPadding(0, 0, 0, bottomPadding);
        // 3dp in pixels; for example, density 2.0 gives a 6px margin on each side of every dot.
        int margin = (int) (getResources().getDisplayMetrics().density * 3);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(normalRes);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = lp.rightMargin = margin;
            addView(dot, lp);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int index) {
        // Out-of-range indexes are ignored, including every call after initView with length 0.
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (current >= 0 && current < getChildCount()) {
            ((ImageView) getChildAt(current)).setImageResource(normalRes);
        }
        ((ImageView) getChildAt(index)).setImageResource(focusRes);
        current = index;
    }
}
