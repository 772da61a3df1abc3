/*
 * Click callback carrying a type code, an item position and optional extra arguments.
 */
package com.allavio.android.app.base.listener;

/**
 * 带类型参数的事件触发接口
 */
public interface OnItemClickTypeListener {
    void Click(int type,int position,Object... params);
}
