/*
 * Declares callbacks for scroll distance and offset, percentage-driven alpha and color changes,
 * RecyclerView scroll-state changes, and an up or down layout move.
 */
package com.allavio.android.goods.listener;

import android.support.v7.widget.RecyclerView;

public interface RecyclerViewOnSCollerListener {
    void onScroll(float distance, float scrollY);

    void onRefreshChangeAlpha(float percentage);

    void changeColorAndAlpha(float percentage, float scrollY);

    void onScrollStateChanged(RecyclerView view, int scrollState);

    void moveToLayout(boolean isUp);
}
