/*
 * Turns the CountDownTextView callbacks into one listener that gets the remaining milliseconds on
 * each tick and 0 on completion. start cancels any running countdown before starting, and stop and
 * detaching from the window both cancel.
 */
package com.widget.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.widget.library.countdown.CountDownTextView;

/**
 * 每秒回报剩余毫秒数的倒计时文字，显示内容由监听者决定
 */
public class CountDownView extends CountDownTextView {

    public interface OnTimeChangedListener {
        /** countDown 为剩余毫秒，结束时为 0 */
        void countDownChanged(View view, long countDown);
    }

    public CountDownView(Context context) {
        super(context);
        // Each constructor makes the same call, so views built from code and from layouts behave
        // alike.
        setEnabledDuringCountdown(true);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnabledDuringCountdown(true);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnabledDuringCountdown(true);
    }

    public void setOnTimeChangedListener(final OnTimeChangedListener listener) {
        // A null listener clears the callbacks instead of wrapping null.
        setListener(listener == null ? null : new OnCountDownListener2() {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.countDownChanged(CountDownView.this, millisUntilFinished);
            }

            @Override
            public void onComplete() {
                // Completion is reported as 0, so a listener can treat 0 as finished.
                listener.countDownChanged(CountDownView.this, 0);
            }
        });
    }

    /** 剩余时长（毫秒） */
    public void setTimeTarget(long millis) {
        // Only sets the length; the countdown begins with start.
        setDuration(millis);
    }

    @Override
    public void start() {
        // Cancelling first means a second start begins again from the set duration rather than
        // overlapping a running countdown.
        cancel();
        super.start();
    }

    public void stop() {
        cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the view leaves so no tick reaches the listener after detachment.
        cancel();
        super.onDetachedFromWindow();
    }
}
