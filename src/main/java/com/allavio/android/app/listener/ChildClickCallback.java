package com.allavio.android.app.listener;

import com.widget.library.listener.OnExpanListClickItemListener;

/**
 * 可展开列表（购物车分组商品）组、子项中控件的点击
 */
public interface ChildClickCallback extends OnExpanListClickItemListener {
}
