package com.allavio.android.app.listener;

import com.allavio.android.app.base.listener.OnItemClickTypeListener;

/**
 * 界面接收列表适配器中控件点击的回调（点击类型、条目位置、附带数据）
 */
public interface ActivityCallback extends OnItemClickTypeListener {
}
