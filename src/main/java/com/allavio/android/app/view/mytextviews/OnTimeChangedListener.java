/*
 * Callback receiving the countdown view and its remaining seconds after each step.
 */
package com.allavio.android.app.view.mytextviews;

/**
 * 倒计时每走一步的回调, 设置后由回调自己显示剩余时间
 */
public interface OnTimeChangedListener {
    void onTimeChanged(CountdownText view, int remainingSeconds);
}
