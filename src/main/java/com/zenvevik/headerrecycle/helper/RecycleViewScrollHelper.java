/*
 * Watches a RecyclerView's scrolling and reports reaching the top or bottom edge, and changes in
 * scroll direction. When scrolling settles, onScrollStateChanged reads the first and last visible
 * positions from a LinearLayoutManager. It passes them to checkTopEdge and checkBottomEdge in the
 * order chosen by topFirstCheck. Each check reports to the edge listener. If no edge is confirmed,
 * it ends with onEdgeState(false, false). onScrolled separately reports to the offset listener
 * only when the sign of a single-axis delta flips.
 */
package com.zenvevik.headerrecycle.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewScrollHelper extends RecyclerView.OnScrollListener {
    /**
     * True checks the top edge first; false checks the bottom edge first.
     */
    private boolean topFirstCheck;
    /**
     * When the first edge checked is reached, also check the opposite one, for a list short enough
     * to touch both.
     */
    private boolean reverseEdgeCheck;
    /**
     * With a header or footer, reaching the first or last position is not enough; child pixel
     * bounds must also fit within the padded area.
     */
    private boolean hasHeader, hasFooter;
    /**
     * Pixel tolerances that widen the area counted as being at an edge.
     */
    private int topOffset, bottomOffset;
    private OnScrollEdgeListener edgeListener;
    private OnScrollOffsetListener scrollListener;
    /**
     * Deltas from the last reported direction change; both start at 0, which counts as not
     * positive.
     */
    private int lastScrollY, lastScrollX;

    public interface OnScrollEdgeListener {
        /**
         * 边缘状态回调
         *
         * @param isInTop    是否到达顶部
         * @param isInBottom 是否到达底部
         */
        void onEdgeState(boolean isInTop, boolean isInBottom);

        /**
         * 滑动停止 且 到达顶部时 回调
         */
        void onTopReached();

        /**
         * 滑动停止 且 到达底部时 回调
         */
        void onBottomReached();
    }

    public interface OnScrollOffsetListener {
        /**
         * 滚动方向改变 或者 dx、dy 都为 0 时 回调
         *
         * @param dx x偏移 正右负左
         * @param dy y偏移 正下负上
         */
        void onScrollOffset(int dx, int dy);
    }

    /**
     * 检测是否 到达底部
     *
     * @param recyclerView recyclerView
     * @param lastItem     最后显示的条目
     * @param itemCount    条目数据总数
     * @return 是否在底部判断
     */
    private boolean checkBottomEdge(@NonNull RecyclerView recyclerView, int lastItem, int itemCount) {
        // The last adapter item is visible, for example lastItem 9 with itemCount 10. The edge
        // listener is used without a null check because the only caller has already checked it.
        if (lastItem + 1 == itemCount) {
            if (hasFooter) {
                View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                View firstChild = recyclerView.getChildAt(0);
                int firstViewTop = firstChild.getTop();
                int lastViewBottom = lastChild.getBottom();
                // Example: height 1000, paddingBottom 0, bottomOffset 20 gives 1020, so a last
                // child ending at 1010 still counts as at the bottom.
                int maxBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom() + bottomOffset;
                int minTop = recyclerView.getPaddingTop() + topOffset;
                // The first child must start above the padded top, meaning the content overflows
                // and was scrolled rather than fitting in one screen.
                boolean isInBottom = lastViewBottom <= maxBottom && firstViewTop < minTop;
                // 到达 底部 回调 否则 回调 边缘状态
                if (isInBottom) {
                    edgeListener.onBottomReached();
                    return true;
                } else {
                    // The last item is visible but not fully settled; the caller then also sends
                    // onEdgeState(false, false) unless the other edge is confirmed.
                    edgeListener.onEdgeState(false, true);
                }
            } else {
                edgeListener.onBottomReached();
                return true;
            }
        }
        return false;
    }

    /**
     * 检测是否在顶部
     *
     * @param recyclerView     recyclerView
     * @param firstVisibleItem 第一个显示的条目
     * @return 是否在顶部状态
     */
    private boolean checkTopEdge(@NonNull RecyclerView recyclerView, int firstVisibleItem) {
        if (firstVisibleItem == 0) {
            if (hasHeader) {
                int visibleItemCount = recyclerView.getChildCount();
                View firstChild = recyclerView.getChildAt(0);
                View lastChild = recyclerView.getChildAt(visibleItemCount - 1);
                int firstViewTop = firstChild.getTop();
                int lastViewBottom = lastChild.getBottom();
                // Example: paddingTop 0 and topOffset 10 give -10, so a first child whose top is
                // at -5 still counts as at the top.
                int minTop = recyclerView.getPaddingTop() - topOffset;
                int maxBottom = recyclerView.getHeight() - recyclerView.getPaddingBottom() - bottomOffset;
                // The last child must end below the padded bottom, so content that fits entirely
                // on screen does not count as at the top here.
                boolean isInTop = firstViewTop >= minTop && lastViewBottom > maxBottom;
                // 到达 顶部 回调 否则 回调 边缘状态
                if (isInTop) {
                    edgeListener.onTopReached();
                    return true;
                } else {
                    edgeListener.onEdgeState(true, false);
                }
            } else {
                edgeListener.onTopReached();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Edge checks need a listener, an adapter and at least one laid-out child, since the
        // checks read child 0 and the last child.
        if (edgeListener != null && recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so grids are handled too; other
            // layout managers only ever get onEdgeState(false, false).
            if (layoutManager instanceof LinearLayoutManager) {
                int lastItem, firstItem;
                LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                lastItem = manager.findLastVisibleItemPosition();
                firstItem = manager.findFirstVisibleItemPosition();
                //检查到达的位置
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                // Edges are judged only once scrolling stops; dragging and settling states fall
                // through to the not-at-edge report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (topFirstCheck) {
                        if (checkTopEdge(recyclerView, firstItem)) {
                            if (reverseEdgeCheck) {
                                checkBottomEdge(recyclerView, lastItem, adapter.getItemCount());
                            }
                            // Returning here skips the final not-at-edge report, because an edge
                            // callback has already been sent.
                            return;
                        } else {
                            if (checkBottomEdge(recyclerView, lastItem, adapter.getItemCount())) {
                                return;
                            }
                        }
                    } else {
                        if (checkBottomEdge(recyclerView, lastItem, adapter.getItemCount())) {
                            if (reverseEdgeCheck) {
                                checkTopEdge(recyclerView, firstItem);
                            }
                            return;
                        } else {
                            if (checkTopEdge(recyclerView, firstItem)) {
                                return;
                            }
                        }
                    }
                }
            }
            // Reached for non-idle states, unsupported layout managers, or when neither edge check
            // confirmed an edge.
            edgeListener.onEdgeState(false, false);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (scrollListener != null) {
            // RecyclerView also sends a zero delta after a layout, so this is reported
            // unconditionally and the saved direction is left unchanged.
            if (dx == 0 && dy == 0) {
                //dx==0,dy==0 初始化转入
                scrollListener.onScrollOffset(0, 0);
                return;
            }
            if (dx == 0) {
                //判断 y 方向 切换
                if ((dy > 0) != (lastScrollY > 0)) {
                    // Storing both deltas resets the other axis to 0, so a later scroll on that
                    // axis is judged against "not positive".
                    lastScrollX = dx;
                    lastScrollY = dy;
                    scrollListener.onScrollOffset(dx, dy);
                }
            } else if (dy == 0) {
                //判断 x 方向 切换
                if ((dx > 0) != (lastScrollX > 0)) {
                    lastScrollX = dx;
                    lastScrollY = dy;
                    scrollListener.onScrollOffset(dx, dy);
                }
            }
        }
    }
}
