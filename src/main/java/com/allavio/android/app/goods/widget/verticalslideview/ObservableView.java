/*
 * Contract for a view that reports reaching its top or bottom and offers goTop.
 */
package com.allavio.android.app.goods.widget.verticalslideview;

/**
 * 监听器
 **/
public interface ObservableView {
    /**
     * 表示是否滑动到顶部
     */
    public boolean isTop();
    /**
     * 表示是否滑动到底部
     */
    public boolean isBottom();

    void goTop();
}
