/*
 * Clickable text view whose constructors each run initViews, which passes a step of 1 and a count
 * of 60 to the time setters.
 */
package com.widget.library.countdown;

import android.content.Context;
import android.util.AttributeSet;

import com.widget.library.widget.MyTextView;


public class CountdownView extends MyTextView {


    public CountdownView(Context context) {
        super(context);
        initViews(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public void initViews(Context context) {
        setClickable(true);
        setDurationTimes(1);
        setTimes(60);
    }

    public void setDurationTimes(int times) {
    }

    public void setOnTimeChangedListener(OnCountdownListener listener) {
    }

    public void setTimes(int val) {

    }

    public void setTimesTarget(long time) {
        // The target is read as epoch seconds, since the current time is converted from
        // milliseconds to seconds before subtracting; a target 30 seconds ahead gives val 30, and
        // only a positive gap goes further.
        long val = time - System.currentTimeMillis() / 1000;
        if (val > 0) {
            Integer.valueOf(String.valueOf(val)).intValue();
        }
    }

}
