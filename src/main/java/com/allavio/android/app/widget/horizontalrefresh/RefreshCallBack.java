package com.allavio.android.app.widget.horizontalrefresh;

/**
 * 刷新监听
 */

public interface RefreshCallBack {

    /**
     * 左滑刷新
     */
    void onLeftRefreshing();

    /**
     * 右滑刷新
     */
    void onRightRefreshing();
}
