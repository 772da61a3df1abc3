/*
 * Callbacks a multi-item upload reports: per-item progress, start and failure by id, then overall
 * completion.
 */
package com.allavio.android.app.manager.upload;

public interface OnMoreuploadListener {
    void onLoading(String mdlid,long total, long loading);
    void onStart(String mdlid);
    void onFailed(String mdlid, String message);

    void AllSucceed();

}
