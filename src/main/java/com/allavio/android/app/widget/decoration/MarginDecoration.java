/*
 * Item decoration that reads item_margin as pixels once, in the constructor, and puts it on all
 * four sides of every item.
 */
package com.allavio.android.app.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allavio.android.app.R;

/**
 * 列表条目四周留出 item_margin 的间距
 */
public class MarginDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public MarginDecoration(Context context) {
        margin = context.getResources().getDimensionPixelSize(R.dimen.item_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring items each add their own margin, so the gap between two items is twice
        // item_margin.
        outRect.set(margin, margin, margin, margin);
    }
}
