// Stand-in for the Qiyu visitor identity (not served).
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    public String data;
}
