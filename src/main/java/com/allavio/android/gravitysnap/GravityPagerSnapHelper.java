/*
 * PagerSnapHelper that reuses GravitySnapHelper's static helpers to align the snapped item to an
 * edge gravity.
 */
package com.allavio.android.gravitysnap;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 一次翻一项的 PagerSnapHelper，翻到的项按 gravity 对齐（START/END/TOP/BOTTOM），其他值居中
 */
public class GravityPagerSnapHelper extends PagerSnapHelper {

    private final int gravity;

    public GravityPagerSnapHelper(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        int[] out = GravitySnapHelper.distance(gravity, lm, targetView);
        // distance returns null for a non-edge gravity, which falls back to the pager's centering.
        return out != null ? out : super.calculateDistanceToFinalSnap(lm, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        // For an edge gravity, the child nearest that edge is chosen, with no end-of-list check.
        return GravitySnapHelper.isEdge(gravity) ? GravitySnapHelper.closestToEdge(gravity, lm) : super.findSnapView(lm);
    }
}
