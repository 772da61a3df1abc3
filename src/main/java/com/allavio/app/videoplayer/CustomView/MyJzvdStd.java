/*
 * Extends the Jzvd player to tell one optional listener about each playback state change and each
 * video start. Every override runs the player's own handling first, so the listener sees the
 * player already in the new state. With no listener set, the player behaves as its parent does.
 */
package com.allavio.app.videoplayer.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 播放器：把播放状态的变化转给 VideoStateListener
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * One listener at most; a later setListener replaces it, and null stops forwarding.
     */
    private VideoStateListener listener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        if (listener != null) {
            listener.onStateNormal();
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (listener != null) {
            listener.onStatePreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (listener != null) {
            listener.onStatePlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (listener != null) {
            listener.onStatePause();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (listener != null) {
            listener.onStateError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (listener != null) {
            listener.onStateAutoComplete();
        }
    }

    @Override
    public void startVideo() {
        // The start is forwarded only after the parent has begun playback.
        super.startVideo();
        if (listener != null) {
            listener.startVideo();
        }
    }
}
