/*
 * RecyclerView with nested scrolling turned off in every constructor. It measures its height under
 * a huge AT_MOST limit, so it grows to fit its items instead of the parent's height.
 */
package com.allavio.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容展开的 RecyclerView（放在可滚动的父控件里时显示全部条目，自身不滚动）
 */
public class AutoHeightRecyerView extends RecyclerView {

    public AutoHeightRecyerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public AutoHeightRecyerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    public AutoHeightRecyerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 fits the 30 bits MeasureSpec keeps for size, since the top two bits hold
        // the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
