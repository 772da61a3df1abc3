/*
 * Mirrors RecyclerView's two scroll callbacks and adds onScrollDistance, pairing a scroll state
 * with a vertical delta.
 */
package com.allavio.android.goods.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * 自定义rv监听事件
 */

public interface OnRecyclerViewScrollListener {
    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);
    void onScrollDistance(@NonNull RecyclerView recyclerView, int newState, int dy);
}
