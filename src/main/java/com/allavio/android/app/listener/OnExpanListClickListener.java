package com.allavio.android.app.listener;

import com.widget.library.listener.OnExpanListClickItemListener;

/**
 * 可展开列表组、子项的点击
 */
public interface OnExpanListClickListener extends OnExpanListClickItemListener {
}
