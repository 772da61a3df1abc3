// Stand-in for TimePickerDialog (jzxiang, not served): bottom dialog fragment with date/time wheels between a minimum and maximum time.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerDialog extends DialogFragment {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Builder config;
    private final Calendar current = Calendar.getInstance();
    private final List<WheelView> wheelViews = new ArrayList<>();
    private final List<Integer> shown = new ArrayList<>();

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel = "Cancel";
        private String sure = "Sure";
        private String title = "";
        /**
         * Only the year, month and day entries have setters in this stub, so the hour and minute
         * wheels never show a unit label; the library's builder also has setHourText and
         * setMinuteText.
         */
        private final String[] units = {"", "", "", "", ""};
        private boolean cyclic = true;
        private long min;
        private long max;
        private long current = System.currentTimeMillis();
        private int themeColor = 0xFFE60012;
        private Type type = Type.ALL;
        private int normalColor = 0xFF999999;
        private int selectedColor = 0xFF404040;
        private int textSize = 12;

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setCancelStringId(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            this.sure = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String year) {
            units[0] = year;
            return this;
        }

        public Builder setMonthText(String month) {
            units[1] = month;
            return this;
        }

        public Builder setDayText(String day) {
            units[2] = day;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            this.min = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            this.max = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            this.current = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            this.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            this.selectedColor = color;
            return this;
        }

        /** Text size in sp. */
        public Builder setWheelItemTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (config == null) {
            // Rebuilt by the system without its builder: nothing to pick from.
            dismissAllowingStateLoss();
            return new View(inflater.getContext());
        }
        long min = config.min != 0 ? config.min : 0L;
        long max = config.max != 0 ? config.max : Long.MAX_VALUE / 2;
        current.setTimeInMillis(Math.max(min, Math.min(max, config.current)));

        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(inflater.getContext());
        bar.setBackgroundColor(config.themeColor);
        TextView cancel = barText(config.cancel);
        TextView title = barText(config.title);
        TextView sure = barText(config.sure);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        LinearLayout wheels = new LinearLayout(inflater.getContext());
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        shown.clear();
        wheelViews.clear();
        for (int part : parts(config.type)) {
            final int field = part;
            WheelView wheel = new WheelView(inflater.getContext());
            wheel.setCyclic(config.cyclic);
            wheel.setTextSize(config.textSize);
            wheel.setTextColorOut(config.normalColor);
            wheel.setTextColorCenter(config.selectedColor);
            wheel.setLabel(config.units[part]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    select(field, index);
                }
            });
            shown.add(part);
            wheelViews.add(wheel);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.callBack != null) {
                    config.callBack.onDateSet(TimePickerDialog.this, current.getTimeInMillis());
                }
                dismiss();
            }
        });
        return root;
    }

    private static int[] parts(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY:
                return new int[]{0, 1, 2};
            case HOURS_MINS:
                return new int[]{3, 4};
            case MONTH_DAY_HOUR_MIN:
                return new int[]{1, 2, 3, 4};
            case YEAR_MONTH:
                return new int[]{0, 1};
            case YEAR:
                return new int[]{0};
            default:
                return new int[]{0, 1, 2, 3, 4};
        }
    }

    private TextView barText(String text) {
        TextView t = new TextView(requireContext());
        t.setText(text);
        t.setTextColor(Color.WHITE);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        return t;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** Range of one part for the current date, from the minimum/maximum time where the higher parts match. */
    private int[] range(int part) {
        Calendar low = Calendar.getInstance();
        low.setTimeInMillis(config.min != 0 ? config.min : 0L);
        Calendar high = Calendar.getInstance();
        high.setTimeInMillis(config.max != 0 ? config.max : Long.MAX_VALUE / 2);
        int natural0 = part == 2 ? 1 : 0;
        int natural1 = part == 1 ? 11 : part == 2 ? current.getActualMaximum(Calendar.DAY_OF_MONTH) : part == 3 ? 23 : 59;
        if (part == 0) {
            return new int[]{low.get(Calendar.YEAR), high.get(Calendar.YEAR)};
        }
        boolean atLow = true;
        boolean atHigh = true;
        for (int f = 0; f < part; f++) {
            atLow &= current.get(FIELDS[f]) == low.get(FIELDS[f]);
            atHigh &= current.get(FIELDS[f]) == high.get(FIELDS[f]);
        }
        int from = atLow ? low.get(FIELDS[part]) : natural0;
        int to = atHigh ? Math.min(natural1, high.get(FIELDS[part])) : natural1;
        return new int[]{from, to};
    }

    private void select(int part, int index) {
        int value = range(part)[0] + index;
        int day = current.get(Calendar.DAY_OF_MONTH);
        if (part < 2) {
            current.set(Calendar.DAY_OF_MONTH, 1);
        }
        current.set(FIELDS[part], value);
        if (part < 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        long min = config.min != 0 ? config.min : 0L;
        long max = config.max != 0 ? config.max : Long.MAX_VALUE / 2;
        current.setTimeInMillis(Math.max(min, Math.min(max, current.getTimeInMillis())));
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < shown.size(); i++) {
            int part = shown.get(i);
            final int[] r = range(part);
            final int offset = part == 1 ? 1 : 0;
            wheelViews.get(i).setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return r[1] - r[0] + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return r[0] + index + offset;
                }
            });
            wheelViews.get(i).setCurrentItem(current.get(FIELDS[part]) - r[0]);
        }
    }
}
