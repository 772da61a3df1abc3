/*
 * Each constant carries a display name that toString returns, so a mode can be formatted straight
 * into user-facing text.
 */
package com.pay.library.utils;

/**
 * 在线支付方式，toString 为显示名（"%s支付成功"）
 */
public enum OnlinePayMode {
    WEIXIN("微信"),
    ALIPAY("支付宝"),
    UNIONPAY("银联"),
    JDPAY("京东");

    private final String title;

    OnlinePayMode(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
