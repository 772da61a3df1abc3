// Stand-in for Android-PickerView (Bigkoo, not served): date/time picker dialog (year, month, day, hour, minute, second wheels).
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final WheelView[] wheelViews = new WheelView[6];
    /** The date the wheels show. */
    private final Calendar current;

    /**
     * Takes the range, start date and shown wheels as plain arguments, where the library's picker
     * is built from options collected by TimePickerBuilder.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar rangeStart,
                          Calendar rangeEnd, Calendar date) {
        super(context);
        this.listener = listener;
        start = rangeStart != null ? (Calendar) rangeStart.clone() : year(1900, 0, 1);
        end = rangeEnd != null ? (Calendar) rangeEnd.clone() : year(2100, 11, 31);
        current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            final int field = i;
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setLabel(LABELS[i]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    set(field, index);
                }
            });
            wheelViews[i] = wheel;
            if (type == null || type.length <= i || type[i]) {
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        refresh();
    }

    private static Calendar year(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d);
        return c;
    }

    /** Smallest value the field may take for the current date inside the range. */
    private int min(int i) {
        if (i == 0) {
            return start.get(Calendar.YEAR);
        }
        for (int f = 0; f < i; f++) {
            if (current.get(FIELDS[f]) != start.get(FIELDS[f])) {
                return i == 2 ? 1 : 0;
            }
        }
        return start.get(FIELDS[i]);
    }

    private int max(int i) {
        if (i == 0) {
            return end.get(Calendar.YEAR);
        }
        int natural = i == 1 ? 11 : i == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
        for (int f = 0; f < i; f++) {
            if (current.get(FIELDS[f]) != end.get(FIELDS[f])) {
                return natural;
            }
        }
        return Math.min(natural, end.get(FIELDS[i]));
    }

    private void set(int i, int index) {
        int value = min(i) + index;
        if (i == 1 || i == 0) {
            // Keep the day valid when the month gets shorter.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[i], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[i], value);
        }
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        refresh();
    }

    /** Rebuilds every wheel's range and position from the current date. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            final int low = min(i);
            final int high = max(i);
            final boolean month = i == 1;
            wheelViews[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return high - low + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return low + index + (month ? 1 : 0);
                }
            });
            wheelViews[i].setCurrentItem(current.get(FIELDS[i]) - low);
        }
    }

    @Override
    void onConfirm(View v) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), v);
        }
    }
}
