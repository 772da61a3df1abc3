/*
 * Base for request callbacks. HttpHandler sets the request URL and calls onStart on the thread
 * that starts the request, then posts progress, success, failure and cancel to the main thread.
 * Subclasses must implement onSuccess and onFailure; the other methods do nothing by default.
 */
package com.allavio.android.app.api.http.xutils.http.callback;

import com.allavio.android.app.api.http.xutils.exception.HttpException;
import com.allavio.android.app.api.http.xutils.http.ResponseInfo;

/**
 * 请求的回调，全部在主线程上调用
 */
public abstract class RequestCallBack<T> {
    private String requestUrl;

    public final String getRequestUrl() {
        return requestUrl;
    }

    public final void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void onStart() {
    }

    public void onCancelled() {
    }

    /**
     * HttpHandler passes false for isUploading and -1 for total when the length is unknown.
     */
    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
