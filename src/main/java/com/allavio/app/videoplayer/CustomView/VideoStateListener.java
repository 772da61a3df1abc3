package com.allavio.app.videoplayer.CustomView;

/**
 * 自定义监听器
 */
public abstract class VideoStateListener {

    /**
     * 未开始
     */
    public abstract void onStateNormal();

    /**
     * 开始播放
     */
    public abstract void onStatePlaying();

    /**
     * 播放结束
     */
    public abstract void onStateAutoComplete();

    /**
     * 暂停播放,但是没有播放完成
     */
    public abstract void onStatePause();

    /**
     * 准备播放,还没有播放
     */
    public abstract void onStatePreparing();

    /**
     * 当前播放出现了错误
     */
    public abstract void onStateError();

    /**
     * 开始播放
     */
    public abstract void startVideo();
}
