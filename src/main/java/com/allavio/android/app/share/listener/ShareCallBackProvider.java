/*
 * Factory hook: each call returns the ShareCallBack that receives share results.
 */
package com.allavio.android.app.share.listener;

/**
 * 由 Application 实现，给出分享结束后的全局回调
 */
public interface ShareCallBackProvider {
    ShareCallBack providerShareCallBack();
}
