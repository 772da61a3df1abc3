/*
 * Pays with a server-signed order string: the SDK's PayTask runs on a new thread and the parsed
 * PayResult is handed back to the main thread, where onPayResult maps its status to success or a
 * failure message for the listener. A missing activity or empty order string is reported as a
 * failure without starting the thread. Every result is reported as OnlinePayMode.ALIPAY.
 */
package com.pay.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pay.library.alipay.PayResult;
import com.pay.library.utils.BasePayUtil;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

/**
 * 支付宝支付：用服务器签好的订单串调起支付宝，结果回调 OnlinePayListener
 */
public class AlipayUtils extends BasePayUtil {

    public AlipayUtils(OnlinePayListener listener) {
        super(listener);
    }

    public void pay(final Activity activity, final String signed) {
        if (activity == null || TextUtils.isEmpty(signed)) {
            sendResult(OnlinePayMode.ALIPAY, false, "支付信息错误");
            return;
        }
        // Bound to the main looper, so the listener is called on the main thread whichever thread
        // called pay.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 支付宝接口须在子线程调用
                final PayResult payResult = new PayResult(new PayTask(activity).pay(signed, true));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayResult(payResult);
                    }
                });
            }
        }).start();
    }

    void onPayResult(PayResult payResult) {
        String status = payResult.getResultStatus();
        // Only 9000 counts as paid; any other status, including an empty one, reports failure with
        // a matching message.
        if (TextUtils.equals(status, "9000")) {
            sendResult(OnlinePayMode.ALIPAY, true, "支付成功");
        } else if (TextUtils.equals(status, "8000")) {
            // 结果确认中，以服务器订单状态为准，不算已支付
            sendResult(OnlinePayMode.ALIPAY, false, "支付结果确认中");
        } else if (TextUtils.equals(status, "6001")) {
            sendResult(OnlinePayMode.ALIPAY, false, "您已取消支付");
        } else if (TextUtils.equals(status, "6002")) {
            sendResult(OnlinePayMode.ALIPAY, false, "网络连接错误");
        } else {
            sendResult(OnlinePayMode.ALIPAY, false, "支付失败");
        }
    }
}
