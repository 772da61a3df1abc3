/*
 * Timer task that posts message 0 to CountdownText's handler while remainingSeconds is positive,
 * and at zero or below posts stopTimer to run on that handler instead.
 */
package com.allavio.android.app.view.mytextviews;

import java.util.TimerTask;

/**
 * 计时器任务: 每次触发通知 CountdownText 的 handler; 倒计时到 0 后停止
 */
class CountdownTask extends TimerTask {
    private final CountdownText text;

    CountdownTask(CountdownText text) {
        this.text = text;
    }

    @Override
    public void run() {
        if (text.remainingSeconds > 0) {
            text.handler.sendEmptyMessage(0);
        } else {
            text.handler.post(text::stopTimer);
        }
    }
}
