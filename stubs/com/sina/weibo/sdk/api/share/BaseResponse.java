// Stand-in for the Weibo share response (not served).
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
}
