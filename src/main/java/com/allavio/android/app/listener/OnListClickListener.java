package com.allavio.android.app.listener;

import com.allavio.android.app.base.listener.OnItemClickTypeListener;

/**
 * 列表条目中某个控件的点击（点击类型、条目位置、附带数据）
 */
public interface OnListClickListener extends OnItemClickTypeListener {
}
