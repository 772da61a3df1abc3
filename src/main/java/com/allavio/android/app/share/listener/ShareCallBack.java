/*
 * Single hook receiving whether a finished share succeeded.
 */
package com.allavio.android.app.share.listener;

/**
 * 分享结束后的全局回调
 */
public interface ShareCallBack {
    void callBack(boolean success);
}
