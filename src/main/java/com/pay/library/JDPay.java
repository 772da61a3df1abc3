/*
 * Checks that the order id and signed data are present and then opens the JD Pay cashier through
 * AuthorLauncher with all five values; merchant and appId are passed on unchecked. The outcome
 * reaches the listener only through onActivityResult, which reports failure on every call.
 */
package com.pay.library;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pay.library.utils.BasePayUtil;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

import author.AuthorLauncher;

/**
 * 京东支付：用服务器下发的订单参数打开京东支付收银台（author.AuthorLauncher）。
 * 收银台只是替身（不可支付），返回结果一律报告为未支付，以服务器订单状态为准。
 */
public class JDPay extends BasePayUtil {

    public JDPay(OnlinePayListener listener) {
        super(listener);
    }

    public void sePay(Activity activity, String orderId, String merchant, String appId, String signData) {
        if (activity == null || TextUtils.isEmpty(orderId) || TextUtils.isEmpty(signData)) {
            sendResult(OnlinePayMode.JDPAY, false, "支付信息错误");
            return;
        }
        // Nothing is reported here when the cashier opens; the listener hears only through
        // onActivityResult.
        new AuthorLauncher().start(activity, orderId, merchant, appId, signData, null);
    }

    /** 收银台返回（resultCode 1024） */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes and data are not read, so the caller should forward only the cashier's result; any
        // call reports a failure.
        sendResult(OnlinePayMode.JDPAY, false, "京东支付未完成");
    }
}
