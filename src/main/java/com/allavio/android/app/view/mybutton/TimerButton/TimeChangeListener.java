/*
 * Callback receiving the button, whether the countdown has finished, and the remaining count.
 */
package com.allavio.android.app.view.mybutton.TimerButton;

/**
 * 倒计时每走一步的回调, 设置后由回调自己显示剩余时间
 */
public interface TimeChangeListener {
    void onTimeChanged(ButtonTime button, boolean finished, int remainingTimes);
}
