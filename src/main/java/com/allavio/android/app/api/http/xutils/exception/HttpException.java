/*
 * Reports a failed request. exceptionCode is set only by the two-argument constructor and stays 0
 * with the other constructors.
 */
package com.allavio.android.app.api.http.xutils.exception;

/**
 * 网络请求异常；exceptionCode 为服务器返回的 HTTP 状态码（没有收到回应时为 0）
 */
public class HttpException extends Exception {
    /**
     * HttpHandler sets this to the status for responses of 300 or above. When it wraps a thrown
     * exception, the code stays 0.
     */
    private int exceptionCode;

    public HttpException() {
    }

    public HttpException(String detailMessage) {
        super(detailMessage);
    }

    public HttpException(Throwable throwable) {
        super(throwable);
    }

    public HttpException(int exceptionCode, String detailMessage) {
        super(detailMessage);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
