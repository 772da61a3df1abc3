package com.allavio.android.app.view.mytab;

import com.allavio.android.app.base.ui.OnTabSelectedListener;

/**
 * 顶部标签切换的监听: 与 BaseTabView 的 OnTabSelectedListener 同为 MyTabSelected(int)
 */
public interface TabSelectedListener extends OnTabSelectedListener {
}
