// Stand-in for the Baidu Map SDK exception (not served).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
