/*
 * Wraps the platform DatePickerDialog so callers pass a 1-based month, either as ints or as three
 * numeric strings, and shifts it to the 0-based month the platform expects.
 */
package com.allavio.android.app.base.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

public class DialogDatePicker extends DatePickerDialog {

    /**
     * @param values   日期 YYYY-MM-DD 格式的字符串数组
     */
    public DialogDatePicker(Context context, OnDateSetListener callBack, String[] values) {
        // Reads year, month and day from indexes 0 to 2; non-numeric text throws
        // NumberFormatException.
        this(context, callBack, Integer.parseInt(values[0]), Integer.parseInt(values[1]), Integer.parseInt(values[2]));
    }

    public DialogDatePicker(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        // 传入的月份从1开始，DatePickerDialog 需要从0开始
        super(context, callBack, year, monthOfYear - 1, dayOfMonth);
    }
}
