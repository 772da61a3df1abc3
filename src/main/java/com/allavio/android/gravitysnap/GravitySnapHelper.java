/*
 * LinearSnapHelper that can align the snapped item to the start or end edge instead of the center.
 * findSnapView picks the child nearest the chosen edge, calculateDistanceToFinalSnap measures how
 * far to scroll it there, and both fall back to the base class for other gravities. When a
 * SnapListener is given, attaching adds a scroll listener that reports each new snapped adapter
 * position once scrolling stops.
 */
package com.allavio.android.gravitysnap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按 gravity 吸附的 SnapHelper：START/TOP 让最近的一项对齐列表起始边，END/BOTTOM 对齐结束边，其他值同 LinearSnapHelper
 */
public class GravitySnapHelper extends LinearSnapHelper {

    public interface SnapListener {
        void onSnap(int position);
    }

    private final int gravity;
    private final boolean enableSnapLastItem;
    private final SnapListener listener;
    /**
     * This is never reset, so re-attaching does not report the same item again.
     */
    private int lastSnapPosition = RecyclerView.NO_POSITION;
    private RecyclerView attachedView;
    private RecyclerView.OnScrollListener scrollListener;

    public GravitySnapHelper(int gravity) {
        this(gravity, false, null);
    }

    public GravitySnapHelper(int gravity, boolean enableSnapLastItem, @Nullable SnapListener listener) {
        this.gravity = gravity;
        this.enableSnapLastItem = enableSnapLastItem;
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Removing the previous listener first means switching views, or detaching with null,
        // leaves no listener behind.
        if (attachedView != null && scrollListener != null) {
            attachedView.removeOnScrollListener(scrollListener);
        }
        attachedView = recyclerView;
        scrollListener = null;
        if (recyclerView != null && listener != null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    // Only a settled scroll is reported; dragging and settling states are skipped.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
                        return;
                    }
                    View snap = findSnapView(rv.getLayoutManager());
                    int position = snap == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snap);
                    // Settling back on the same item does not call onSnap again.
                    if (position != RecyclerView.NO_POSITION && position != lastSnapPosition) {
                        lastSnapPosition = position;
                        listener.onSnap(position);
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        int[] out = distance(gravity, lm, targetView);
        return out != null ? out : super.calculateDistanceToFinalSnap(lm, targetView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        // Center gravity, and layout managers that are not a LinearLayoutManager, use the base
        // lookup.
        if (!isEdge(gravity) || !(lm instanceof LinearLayoutManager)) {
            return super.findSnapView(lm);
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        boolean start = isStart(gravity);
        // 已滚到列表尽头时不再吸附，除非允许吸附最后一项
        int edgeVisible = start ? llm.findLastCompletelyVisibleItemPosition() : llm.findFirstCompletelyVisibleItemPosition();
        // For START the edge item is the last position, and for END it is the first; for example,
        // with START and 10 items, a fully visible item 9 means nothing snaps, so the list can
        // rest at its end.
        int edgeItem = start ? llm.getItemCount() - 1 : 0;
        // NO_POSITION means no item is fully visible, so snapping goes on in that case.
        if (!enableSnapLastItem && edgeVisible == edgeItem && edgeVisible != RecyclerView.NO_POSITION) {
            return null;
        }
        return closestToEdge(gravity, llm);
    }

    static boolean isEdge(int gravity) {
        return gravity == Gravity.START || gravity == Gravity.END || gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
    }

    static boolean isStart(int gravity) {
        return gravity == Gravity.START || gravity == Gravity.TOP;
    }

    static OrientationHelper helper(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? OrientationHelper.createHorizontalHelper(lm) : OrientationHelper.createVerticalHelper(lm);
    }

    /** 让 targetView 贴到 gravity 所指的边需要滚动的距离；gravity 不是边时返回 null */
    static int[] distance(int gravity, RecyclerView.LayoutManager lm, View targetView) {
        if (!isEdge(gravity)) {
            return null;
        }
        OrientationHelper h = helper(lm);
        // A positive d scrolls forward; for example, START with padding 16 and a decorated start
        // of 40 gives d 24.
        int d = isStart(gravity) ? h.getDecoratedStart(targetView) - h.getStartAfterPadding()
                : h.getDecoratedEnd(targetView) - h.getEndAfterPadding();
        // Only the scrolling axis gets the distance; the other axis stays 0.
        return lm.canScrollHorizontally() ? new int[]{d, 0} : new int[]{0, d};
    }

    /** 边缘最近的子项 */
    static View closestToEdge(int gravity, RecyclerView.LayoutManager lm) {
        OrientationHelper h = helper(lm);
        View best = null;
        // With no children the loop is skipped and null means there is nothing to snap to.
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            // The absolute distance lets children on either side of the edge compete; on a tie the
            // earlier child wins because the comparison is strict.
            int d = Math.abs(isStart(gravity) ? h.getDecoratedStart(child) - h.getStartAfterPadding()
                    : h.getDecoratedEnd(child) - h.getEndAfterPadding());
            if (d < bestDistance) {
                bestDistance = d;
                best = child;
            }
        }
        return best;
    }
}
