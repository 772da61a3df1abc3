/*
 * Text view that runs a countdown with Android's CountDownTimer. It disables itself while
 * counting, enables itself on finish, and reports ticks and completion to an optional listener.
 * Each constructor registers the view as an observer of the owning fragment's or activity's
 * lifecycle, so the timer is cancelled on destroy. The fluent setters change duration, interval
 * and whether the view stays enabled. They take effect at the next start, which first cancels any
 * running timer.
 */
package com.widget.library.countdown;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import android.os.CountDownTimer;

import java.util.List;

@SuppressLint("AppCompatCustomView")
public class CountDownTextView extends TextView implements LifecycleObserver {
    private CountDownTimer timer;
    /**
     * Tick period in milliseconds; the default is 1000.
     */
    private long interval = 1000L;
    /**
     * Total countdown in milliseconds; the default is 60000, one minute.
     */
    private long duration = 60 * 1000;
    private boolean enabledDuringCountdown = false;
    private OnCountDownListener2 listener;

    public CountDownTextView(Context context) {
        super(context);
        bindLifecycle(context);
    }


    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindLifecycle(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindLifecycle(context);
    }

    /**
     * Picks the lifecycle to observe: the activity when it has no fragments, otherwise the first
     * fragment whose view finds this view by its id. If no fragment matches, control falls through
     * to the LifecycleOwner check, which for a FragmentActivity observes the activity instead.
     */
    private void bindLifecycle(Context context) {
        if (context instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) context).getSupportFragmentManager().getFragments();
            if (fragments.isEmpty()) {
                ((FragmentActivity) context).getLifecycle().addObserver(this);
                return;
            }
            for (Fragment fragment : fragments) {
                final View view = fragment.getView();
                if (view != null && view.findViewById(getId()) == this) {
                    fragment.getLifecycle().addObserver(this);
                    return;
                }
            }
        }
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * Cancels the timer when the observed lifecycle is destroyed, so ticks no longer reach the
     * view after that point.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        cancel();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
    }

    /**
     * 取消定时器
     */
    public void cancel() {
        // Nulling the reference makes repeated cancel calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 设置监听
     */
    public CountDownTextView setListener(OnCountDownListener2 listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置倒计时总时长
     */
    public CountDownTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CountDownTextView setEnabledDuringCountdown(boolean enable) {
        this.enabledDuringCountdown = enable;
        return this;
    }

    /**
     * 设置计时周期
     *
     */
    public CountDownTextView setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public void start() {
        // Cancelling first ensures only one timer drives the view at a time.
        cancel();
        // With the defaults, onTick fires about once a second with the milliseconds left, and
        // onFinish comes after one minute.
        timer = new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Unless enabledDuringCountdown is true, the view cannot be clicked while
                // counting, so a click handler cannot restart it mid-count.
                setClickable(enabledDuringCountdown);
                setEnabled(enabledDuringCountdown);
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Re-enables the view whatever enabledDuringCountdown was.
                setClickable(true);
                setEnabled(true);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        }.start();
    }

    public interface OnCountDownListener2 {
        void onTick(long millisUntilFinished);

        void onComplete();
    }

}
