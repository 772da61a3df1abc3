package com.allavio.android.app.listener;

/**
 * 可展开列表组、子项的点击
 */
public interface OnExpandableClickListener extends OnExpanListClickListener {
}
