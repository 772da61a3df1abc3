package com.widget.library.listener;

/**
 * 可展开列表的组、子项点击
 */
public interface OnClickListListener extends OnExpanListClickItemListener {
}
