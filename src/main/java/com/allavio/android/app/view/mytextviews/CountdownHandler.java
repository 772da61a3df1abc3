/*
 * Handler bound to the main looper, so each message it receives runs CountdownText.tick on the
 * main thread, whatever thread sent it.
 */
package com.allavio.android.app.view.mytextviews;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 在主线程上让 CountdownText 走一秒
 */
class CountdownHandler extends Handler {
    private final CountdownText text;

    CountdownHandler(CountdownText text) {
        super(Looper.getMainLooper());
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        text.tick();
    }
}
