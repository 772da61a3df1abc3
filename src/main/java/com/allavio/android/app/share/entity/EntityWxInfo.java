/*
 * Holds WeChat payment request fields read once from a server JSON object; EpetWxAPI.sendWxPay
 * copies each getter into a PayReq.
 */
package com.allavio.android.app.share.entity;

import org.json.JSONObject;

/**
 * 服务器下发的微信支付参数
 */
public class EntityWxInfo {
    private final String appid;
    private final String partnerid;
    private final String prepayid;
    private final String noncestr;
    private final String timestamp;
    private final String packageValue;
    private final String sign;

    public EntityWxInfo(JSONObject json) {
        // optString turns a missing key into an empty string rather than null or an exception.
        appid = json.optString("appid");
        partnerid = json.optString("partnerid");
        prepayid = json.optString("prepayid");
        noncestr = json.optString("noncestr");
        timestamp = json.optString("timestamp");
        // The JSON key is "package", a Java keyword, hence the packageValue name.
        packageValue = json.optString("package");
        sign = json.optString("sign");
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
