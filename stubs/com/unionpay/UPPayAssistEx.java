// Stand-in for the UnionPay payment assistant (not served): no device wallet is available, so the query reports an error.
package com.unionpay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UPPayAssistEx {
    static final String ERROR_NOT_SUPPORTED = "02";

    public static int getSEPayInfo(Context context, final UPQuerySEPayInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(null, null, ERROR_NOT_SUPPORTED, "device pay not available");
                }
            });
        }
        return -1;
    }
}
