/*
 * Reports Union Pay results to the listener as OnlinePayMode.UNIONPAY, with only the message
 * varying: sePay reports failure whether or not tn is present, and onActivityResult reports
 * failure for any result carrying a pay_result extra.
 */
package com.pay.library;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.pay.library.utils.BasePayUtil;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

/**
 * 中国银联支付（含手机厂商 Pay）。银联支付控件不在本应用中，无法发起支付：一律报告未支付。
 */
public class UnionPay extends BasePayUtil {

    public UnionPay(OnlinePayListener listener) {
        super(listener);
    }

    /** @param tn 银联交易流水号  @param mode "00" 正式环境，"01" 测试环境 */
    public void pay(Activity activity, String tn, String mode) {
        // Delegates with an empty seType; mode is handed on but sePay does not read it.
        sePay(activity, tn, mode, "");
    }

    /** @param seType 手机厂商 Pay 类型，空为普通银联支付 */
    public void sePay(Activity activity, String tn, String mode, String seType) {
        if (TextUtils.isEmpty(tn)) {
            sendResult(OnlinePayMode.UNIONPAY, false, "支付信息错误");
            return;
        }
        sendResult(OnlinePayMode.UNIONPAY, false, "银联支付控件不可用");
    }

    /** 银联控件的返回（pay_result：success / fail / cancel）；其它页面的返回不处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not read; only the presence of the pay_result extra
        // decides whether to report.
        if (data == null || !data.hasExtra("pay_result")) {
            return;
        }
        // Comparing on the constant copes with a null value, which like "success" or "fail" goes
        // to the not-completed message.
        if ("cancel".equalsIgnoreCase(data.getStringExtra("pay_result"))) {
            sendResult(OnlinePayMode.UNIONPAY, false, "您已取消支付");
        } else {
            sendResult(OnlinePayMode.UNIONPAY, false, "银联支付未完成");
        }
    }
}
