/*
 * Item decoration that spreads space evenly across grid columns and adds space below every item
 * and above the first row.
 */
package com.allavio.android.app.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格列表的条目间距：每列之间 space，每行之下 space，首行之上 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            // Staggered grids can place an item in any span, so their real span index replaces
            // position % spanCount.
            column = ((StaggeredGridLayoutManager.LayoutParams) params).getSpanIndex();
        }
        // Left and right split each gap so every column loses the same width; for space 30 and
        // spanCount 3, columns get 0/20, 10/10 and 20/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
