/*
 * Callbacks a scrolling list sends to its host: pull-down refresh progress as a percent, refresh
 * start and finish, a move to top or not, scroll offsets for scrolling and for colour and alpha
 * changes, and RecyclerView scroll state changes.
 */
package com.allavio.android.user.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的滚动监听器
 */
public interface RecyclerViewOnScollerListener {
    /**
     * 刷新下拉的百分比
     */
    void onRefreshChangeAlpha(float percent);

    void onHeadStartRefresh();

    void onHeadFinishRefresh();

    void moveToLayout(boolean top);

    void onScroll(float dx, float dy);

    void changeColorAndAlpha(float dx, float dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
