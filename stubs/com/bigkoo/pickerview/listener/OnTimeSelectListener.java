// Stand-in for Android-PickerView (Bigkoo, not served): date/time chosen callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
