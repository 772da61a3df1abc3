/*
 * Defines the callbacks a horizontal pull-to-refresh header receives: it supplies its view, then
 * is told of dragging, reaching the release threshold, refreshing, and the rebound after
 * refreshing.
 */
package com.allavio.android.app.widget.horizontalrefresh;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {
    View getView(ViewGroup parent);

    /**
     * 正在拖动
     */
    void onDragging(float dragX, float dragSX, View parent);

    /**
     * 达到释放阈值
     */
    void onReadyToRelease(View parent);

    /**
     * 开始刷新
     */
    void onRefreshing(View parent);

    /**
     * 刷新结束开始"回弹"
     */
    void onStart(int withScrolling, View parent);
}
