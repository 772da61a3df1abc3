/*
 * Lets callers ask whether a view is scrolled to its top or bottom, and scroll it back to the top.
 */
package com.allavio.android.goods.widget.verticalslideview;

/**
 * 根据以来倒置的，所以需要进行可观察相关的内容的设置，
 * 在它的内部封装相应的内容，相应的有如下内容
 * 1），增加是否滚动到头部的方法isTop()，
 * 2）增加是否是否滚动到底部的方法isBottom
 * 3）增加竖向滚动回顶端的方法，
 * 以上操作应该是通用给所有的控件，所以在这里进行封装
 */

public interface ObservableView {
    public boolean isBottom();
    public boolean isTop();
    public  void goTop();
}
