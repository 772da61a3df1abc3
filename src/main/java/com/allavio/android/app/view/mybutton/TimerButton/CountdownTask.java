/*
 * Runs on the Timer's own thread and only sends empty message 0 to ButtonTime's handler, leaving
 * each countdown step to that handler.
 */
package com.allavio.android.app.view.mybutton.TimerButton;

import java.util.TimerTask;

/**
 * 计时器任务: 每个周期通知 ButtonTime 的 handler 走一秒
 */
class CountdownTask extends TimerTask {
    private final ButtonTime button;

    CountdownTask(ButtonTime button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.handler.sendEmptyMessage(0);
    }
}
