/*
 * Lets a view report whether it is at its top or bottom, and scroll back to top.
 */
package com.allavio.android.app.base.view.verticalslideview;

/**
 * 所有需要监听滑动的组件必须实现
 */
public interface ObservableViewNew {

    boolean isTop();

    boolean isBottom();

    void goTop();
}
