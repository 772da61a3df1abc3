/*
 * Adapts the picker's OnSelectedListener callback to DateChooseListener, so callers get the tag
 * and the chosen date through DataChoosed.
 */
package com.allavio.android.app.listener;

import android.content.Context;

import com.allavio.android.app.view.dialog.OnDateCheckListener;

/**
 * 点击后弹出日期选择器（初始为给定的年月日，month从1开始），选好后交给 DateChooseListener
 */
public class DatePickerListener extends OnDateCheckListener {

    public DatePickerListener(Context context, int year, int month, int day, int tag) {
        super(context, year, month, day, tag);
    }

    public void setDateChooseListener(final DateChooseListener listener) {
        // A null listener clears the selection callback rather than wrapping null; otherwise each
        // selection is passed on unchanged.
        setOnSelectedListener(listener == null ? null : new OnSelectedListener() {
            @Override
            public void SelectedData(int tag, int year, int month, int day) {
                listener.DataChoosed(tag, year, month, day);
            }
        });
    }
}
