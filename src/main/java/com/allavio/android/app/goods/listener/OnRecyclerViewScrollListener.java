/*
 * Callbacks for RecyclerView scrolling: per-scroll deltas, changes of scroll state, and a distance
 * reported together with dy.
 */
package com.allavio.android.app.goods.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerViewScrollListener {
    void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

    void onScrollDistance(@NonNull RecyclerView recyclerView, int distance, int dy);
}
