/*
 * Callback carrying a quantity's old value and its new value.
 */
package com.allavio.android.app.view.myedit;

/**
 * 数量改变的回调: 初始数量与新数量
 */
public interface NumChangeListener {
    void ChangeNum(int oldNum, int newNum);
}
