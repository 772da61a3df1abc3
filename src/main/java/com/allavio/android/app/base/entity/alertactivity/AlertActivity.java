/*
 * Holds a start and end time, both 0 until set, and a target string that defaults to empty.
 * Compare them with System.currentTimeMillis() only after dividing that by 1000.
 */
package com.allavio.android.app.base.entity.alertactivity;

/**
 * 定时弹出的活动（如红包雨），时间为秒
 */
public class AlertActivity {

    private long start_time;
    private long end_time;
    private String target = "";

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
