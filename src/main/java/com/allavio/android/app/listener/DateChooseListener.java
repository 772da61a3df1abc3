/*
 * Receives a date chosen in a picker, together with the caller's tag.
 */
package com.allavio.android.app.listener;

/**
 * 日期选好后的回调：tag为创建选择器时给的标识，month从1开始
 */
public interface DateChooseListener {
    void DataChoosed(int tag, int year, int month, int day);
}
