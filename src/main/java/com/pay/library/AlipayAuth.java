/*
 * Starts an Alipay authorization from server-supplied parameters and signature, runs the SDK's
 * AuthTask on a new thread and hands the parsed PayResult back to the main thread, where
 * onAuthResult turns the status into a message for sendResult. A missing activity, info or sign is
 * reported as a failure at once and no thread is started. Every result is reported as
 * OnlinePayMode.ALIPAY.
 */
package com.pay.library;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.pay.library.alipay.PayResult;
import com.pay.library.utils.BasePayUtil;
import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付宝授权登录/绑定：成功时 message 为交给服务器的授权结果
 */
public class AlipayAuth extends BasePayUtil {

    public AlipayAuth(OnlinePayListener listener) {
        super(listener);
    }

    /**
     * @param info 服务器下发的授权参数
     * @param sign 服务器对授权参数的签名
     */
    public void auth(final Activity activity, String info, String sign) {
        if (activity == null || TextUtils.isEmpty(info) || TextUtils.isEmpty(sign)) {
            sendResult(OnlinePayMode.ALIPAY, false, "支付宝登录失败");
            return;
        }
        final String authInfo = buildAuthInfo(info, sign);
        // Bound to the main looper, so the result reaches onAuthResult on the main thread
        // whichever thread called auth.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 授权接口须在子线程调用
                final PayResult result = new PayResult(new AuthTask(activity).auth(authInfo, true));
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAuthResult(result);
                    }
                });
            }
        }).start();
    }

    /**
     * Only the signature is URL-encoded; info is passed as given. Example: info "a=1" and sign
     * "x+y" give a=1&sign="x%2By"&sign_type="RSA".
     */
    static String buildAuthInfo(String info, String sign) {
        String encoded = sign;
        try {
            encoded = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this fallback to the raw sign is not expected to run.
            e.printStackTrace();
        }
        return info + "&sign=\"" + encoded + "\"&sign_type=\"RSA\"";
    }

    void onAuthResult(PayResult result) {
        // An empty or unknown status falls through to the generic failure message.
        String status = result.getResultStatus();
        if (TextUtils.equals(status, "9000")) {
            // Only status 9000 counts as success, and its message is the result field for the
            // server rather than display text.
            sendResult(OnlinePayMode.ALIPAY, true, result.ToLogin());
        } else if (TextUtils.equals(status, "6001")) {
            sendResult(OnlinePayMode.ALIPAY, false, "您已取消支付宝登录");
        } else if (TextUtils.equals(status, "6002")) {
            sendResult(OnlinePayMode.ALIPAY, false, "网络连接错误");
        } else {
            sendResult(OnlinePayMode.ALIPAY, false, "支付宝登录失败");
        }
    }
}
