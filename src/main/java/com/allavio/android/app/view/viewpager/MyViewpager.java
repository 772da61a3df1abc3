/*
 * Adds timed auto-advance to a ViewPager. startScroolByAuto schedules an AutoTimerTask on a daemon
 * Timer, each tick posts a message to AutoScroolHandler, and the handler moves one page forward on
 * the thread that owns the view. The flag enableAutoScrool is shared by touch handling, the setter
 * and the timer task, so a touch pauses ticks without cancelling the timer.
 */
package com.allavio.android.app.view.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.Timer;
import java.util.TimerTask;

public class MyViewpager extends ViewPager {
    /**
     * Message code for an auto-advance tick; handleMessage ignores any other code.
     */
    private final int AUTO_HANDLER_WHAT = 2;
    /**
     * A daemon timer, so its thread does not keep the process alive; one timer serves the whole
     * life of the view.
     */
    private final Timer schedule = new Timer(true);
    private AutoTimerTask mTimerTask;
    /**
     * Set once a task is scheduled, so later start calls return early instead of stacking tasks.
     */
    private boolean isCurrentAutoScrollRuning = false;
    private boolean enableAutoScrool = true;
    /**
     * Tick interval in seconds, also the first delay when no explicit delay is given.
     */
    private int timeDuration = 5;


    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public int getDuration() {
        return timeDuration;
    }

    protected void initViews() {
        isCurrentAutoScrollRuning = false;
    }

    /**
     * Cancelling the Timer ends its thread and drops its scheduled tasks, and a cancelled Timer
     * cannot schedule again.
     */
    public void onDestroy() {
        setAutoEnable(false);
        if (null != schedule) {
            schedule.cancel();
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A finger going down or moving pauses auto-advance so the pager does not jump under the
        // user; lifting, cancelling or any other action resumes it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAutoEnable(false);
                break;
            case MotionEvent.ACTION_MOVE:
                setAutoEnable(false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                setAutoEnable(false);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                setAutoEnable(true);
                break;
            case MotionEvent.ACTION_UP:
                setAutoEnable(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                setAutoEnable(true);
                break;
            default:
                setAutoEnable(true);
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only toggles the flag: the timer keeps firing, but its ticks are dropped while the flag is
     * false.
     */
    public void setAutoEnable(boolean isEnable) {
        this.enableAutoScrool = isEnable;
    }

    public void setCurrentPositionToNextPosition() {
        setCurrentItem(getCurrentItem() + 1);
    }

    public void setDuration(int duration) {
        this.timeDuration = duration;

    }

    /**
     * outTime is the first delay in seconds, and a negative value falls back to timeDuration, so
     * startScroolByAuto(-1) with the default 5 waits 5 s and then ticks every 5 s. The period is
     * read here, so a later setDuration leaves a running task unchanged.
     */
    public void startScroolByAuto(int outTime) {
        if (outTime < 0) {
            outTime = timeDuration;
        }
        if (isCurrentAutoScrollRuning || !enableAutoScrool) {
            return;
        }
        isCurrentAutoScrollRuning = true;
        mTimerTask = new AutoTimerTask();
        schedule.schedule(mTimerTask, outTime * 1000, timeDuration * 1000);
    }

    /**
     * Runs on the Timer thread, so it only posts a message and leaves the view alone.
     */
    public class AutoTimerTask extends TimerTask {
        @Override
        public void run() {
            if (enableAutoScrool) {
                Message msg = new Message();
                msg.what = AUTO_HANDLER_WHAT;
                AutoScroolHandler.sendMessage(msg);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    final Handler AutoScroolHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AUTO_HANDLER_WHAT:
                    setCurrentPositionToNextPosition();
                    break;
            }
        }
    };

    public MyViewpager(Context context) {
        super(context);
        initViews();
    }

}
