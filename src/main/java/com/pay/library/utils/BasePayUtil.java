/*
 * Base for payment helpers that report each outcome through sendResult: to the registered
 * OnlinePayListener when one is set, otherwise to logcat under the online_pay tag.
 */
package com.pay.library.utils;

import android.util.Log;

public abstract class BasePayUtil {
    public static final String TAG = "online_pay";
    private OnlinePayListener unionPayListener;

    public BasePayUtil(OnlinePayListener listener) {
        setOnlinePayListener(listener);
    }
    protected void sendResult(OnlinePayMode onlinePayMode, boolean isSucceed, String msg) {
        if (unionPayListener != null) {
            unionPayListener.onlinePayResult(onlinePayMode, isSucceed, msg);
        } else {
            Log.i(TAG, String.format("%s支付%s：%s", onlinePayMode.toString(), isSucceed ? "成功" : "失败", msg));
        }
    }
    /**
     * Returns this for chaining; passing null switches reporting to the log fallback.
     */
    public BasePayUtil setOnlinePayListener(OnlinePayListener listener) {
        unionPayListener = listener;
        return this;
    }
}
