// Stand-in for TimePickerDialog (jzxiang, not served): date confirmed callback.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
