/*
 * Adds no behavior of its own: its three constructors forward unchanged to
 * VerticalRecyclerViewNew, so whatever scrolling behavior it has comes from that parent class.
 */
package com.allavio.android.app.goods.widget.verticalslideview;

import android.content.Context;
import android.util.AttributeSet;

import com.allavio.android.app.base.view.verticalslideview.VerticalRecyclerViewNew;

/**
 * 商品详情上半页的列表：滑到底后把上拉交给外层 VerticalSlide 翻到图文详情
 */
public class VerticalRecyclerView extends VerticalRecyclerViewNew {

    public VerticalRecyclerView(Context context) {
        super(context);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
