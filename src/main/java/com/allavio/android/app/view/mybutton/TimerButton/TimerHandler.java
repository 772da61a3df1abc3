/*
 * Handler bound to the main looper, so every message it gets, from whatever thread, runs
 * ButtonTime.tick on the main thread.
 */
package com.allavio.android.app.view.mybutton.TimerButton;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程上让 ButtonTime 走一秒
 */
class TimerHandler extends Handler {
    private final ButtonTime button;

    TimerHandler(ButtonTime button) {
        super(Looper.getMainLooper());
        this.button = button;
    }

    @Override
    public void handleMessage(Message msg) {
        button.tick();
    }
}
