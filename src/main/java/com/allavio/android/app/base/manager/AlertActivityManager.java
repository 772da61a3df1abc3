/*
 * Keeps a singleton queue of alert entries and works through it with a one-second countdown timer.
 * Callers fill the queue with setAlertActivities, record the resumed Activity with
 * onActivityResume, then start the timer. Each tick looks only at the head entry, drops it once
 * its end time has passed, and stops the timer when the queue is empty. The queue is the shared
 * state, and every change to it is made while holding the queue's own monitor.
 */
package com.allavio.android.app.base.manager;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import com.allavio.android.app.base.entity.alertactivity.AlertActivity;
import util.Logger;

import java.util.ArrayList;

public class AlertActivityManager {

    Activity context;
    private static AlertActivityManager instance = null;
    /**
     * Ordered queue; only index 0 is ever examined, so an entry waits until every entry ahead of
     * it has been removed.
     */
    private ArrayList<AlertActivity> alertActivities = new ArrayList<>();


    private boolean checkActivityStar(Context context){
        if(context == null){
            return false;
        }
        if(context instanceof Activity){
            Activity alertActivity= (Activity)context;
        }
        return false;
    }


    /**
     * 获取该类实例的唯一入口
     */
    public synchronized static AlertActivityManager getInstance() {

        if (null == instance) {
            instance = new AlertActivityManager();

        }
        return instance;
    }

    /**
     * Keeps the most recently resumed Activity for the tick checks; nothing here clears it, it is
     * only replaced.
     */
    public void onActivityResume(Activity context) {
        this.context = context;

    }


    /**
     * Clears first, so a null or empty argument leaves an empty queue and the next tick stops the
     * timer.
     */
    public void setAlertActivities(ArrayList<AlertActivity> newAlertActivities) {
        synchronized (alertActivities) {
            alertActivities.clear();
            if (newAlertActivities == null || newAlertActivities.isEmpty()) {
                return;
            }
            alertActivities.addAll(newAlertActivities);
        }
    }


    /**
     * Null while no timer exists; start creates one lazily, and stop cancels it and resets the
     * field to null so the next start builds a fresh one.
     */
    TimeDown alertActivityTimer;

    public void starAlertActivityTime() {

        if (alertActivityTimer == null) {
            // 1,440,000 ms is 24 minutes of ticks at 1000 ms each.
            alertActivityTimer = new TimeDown(1440000, 1000);
        }
        alertActivityTimer.start();
    }

    public void stopAlertActivityTime() {
        if (alertActivityTimer == null) {
            return;
        }
        alertActivityTimer.cancel();
        alertActivityTimer = null;

    }

    class TimeDown extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            synchronized (alertActivities) {
                if (alertActivities == null || alertActivities.isEmpty()) {
                    // Cancels this timer and nulls the field, so no further ticks follow.
                    stopAlertActivityTime();
                    return;
                }

                AlertActivity alertActivity = alertActivities.get(0);

                // Entry times are stored in seconds and multiplied by 1000L, in long arithmetic,
                // to compare with the millisecond clock; a start_time of 100 becomes 100000 ms.
                if (System.currentTimeMillis() >= alertActivity.getStart_time() * 1000L && System.currentTimeMillis() <= alertActivity.getEnd_time() * 1000L) {
                    if (AlertActivityManager.this.checkActivityStar(context)) {
                        if (AlertActivityManager.this.context != null) {

                            Logger.logInfo("=============================="+alertActivities.get(0).getTarget());

                            alertActivities.remove(0);
                        }
                    }
                } else if (System.currentTimeMillis() > alertActivity.getEnd_time() * 1000L) {
                    // An entry whose start is still in the future is kept, and the same head is
                    // checked again on the next tick.
                    alertActivities.remove(0);
                }
                // Checked after any removal, so the countdown ends on the same tick that removes
                // the last entry.
                if (alertActivities == null || alertActivities.isEmpty()) {
                    stopAlertActivityTime();
                }

                if (alertActivities != null && !alertActivities.isEmpty()) {
                    Logger.logInfo("红包雨正在计时中，开始时间" + alertActivities.get(0).getStart_time() + "target===" + alertActivities.get(0).getTarget());
                }
            }

        }

        @Override
        public void onFinish() {

        }
    }


}
