/*
 * The outcome of one request that cannot be changed: status, reason phrase, body and cache flag.
 * The body is a String for ordinary requests and a File for downloads. When resultFormCache is
 * true, HttpHandler sets status 200 and reason "OK".
 */
package com.allavio.android.app.api.http.xutils.http;

/**
 * 请求的结果：result 为回应内容（字符串或下载的文件）
 */
public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;
    public final String reasonPhrase;
    public final boolean resultFormCache;

    public ResponseInfo(int statusCode, String reasonPhrase, T result, boolean resultFormCache) {
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.result = result;
        this.resultFormCache = resultFormCache;
    }
}
