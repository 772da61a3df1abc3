/*
 * Wraps a year-month-day wheel dialog from the pickerview library and reports the chosen date to
 * the caller's callback. The nested Builder collects the context, fragment manager and callback.
 * Its build() then creates the dialog with the Builder itself as the date listener, and show()
 * displays it. The context must be set before build(), because the theme colors are read from its
 * resources.
 */
package com.allavio.android.app.widget.timedata;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.allavio.android.app.R;
import com.allavio.android.app.listenner.TimerPickSelectComplate;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimerPicker {
    private TimePickerDialog mDialogAll;
    private Context context;
    private FragmentManager fragmentManager;
    private TimerPickSelectComplate callBack;

    /**
     * mDialogAll is assigned only by Builder.build(), so calling show() before that throws a
     * NullPointerException.
     */
    public void show() {
        mDialogAll.show(fragmentManager, "all");
    }

    public static class Builder implements OnDateSetListener {
        TimerPicker mTimerPicker;
        /**
         * Turns the picked milliseconds into year-month-day text, using the default locale and
         * time zone.
         */
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

        public Builder() {
            mTimerPicker = new TimerPicker();
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            mTimerPicker.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setContext(Context context) {
            mTimerPicker.context = context;
            return this;
        }

        public Builder setTimerPickSelectComplate(TimerPickSelectComplate callBack) {
            mTimerPicker.callBack = callBack;
            return this;
        }

        /**
         * The dialog calls this on confirm. It passes both the raw milliseconds and the formatted
         * text, and does nothing when no callback was set.
         */
        @Override
        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
            String text = getDateToString(millseconds);
            if (mTimerPicker.callBack != null) {
                mTimerPicker.callBack.complate(millseconds, text);
            }
        }

        private String getDateToString(long milSeconds) {
            Date date = new Date(milSeconds);
            return sf.format(date);
        }

        public TimerPicker build() {
            // The range reaches about a century on each side of now: 3153600000000 ms divided by
            // 86400000 ms per day is 36500 days. The clock is read when build() runs, so the range
            // and the first selection are fixed at that moment. Cyclic wheels wrap from their last
            // value back to the first.
            mTimerPicker.mDialogAll = new TimePickerDialog.Builder()
                    .setCallBack(this)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId("时间选择")
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .setCyclic(true)
                    .setMinMillseconds(System.currentTimeMillis() - 3153600000000L)
                    .setMaxMillseconds(System.currentTimeMillis() + 3153600000000L)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(mTimerPicker.context.getResources().getColor(R.color.timepicker_dialog_bg))
                    .setType(Type.YEAR_MONTH_DAY)
                    .setWheelItemTextNormalColor(mTimerPicker.context.getResources().getColor(R.color.timetimepicker_default_text_color))
                    .setWheelItemTextSelectorColor(mTimerPicker.context.getResources().getColor(R.color.timepicker_toolbar_bg))
                    .setWheelItemTextSize(12)
                    .build();
            // Every build() call returns the same TimerPicker, so building twice replaces its
            // dialog.
            return mTimerPicker;
        }
    }

}
