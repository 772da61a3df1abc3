// Stand-in for the China UMS payment SDK (not served): no payment app is available, so every request answers "not paid".
package umspay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;

public class ChinaUmsPayBus {

    private final Context context;

    private ChinaUmsPayBus(Context context) {
        this.context = context;
    }

    public static ChinaUmsPayBus getInstance(Context context) {
        return new ChinaUmsPayBus(context);
    }

    public void sendPayRequest(ChinaUmsPayInfo info) {
        if (context instanceof OnlinePayListener) {
            final OnlinePayListener listener = (OnlinePayListener) context;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onlinePayResult(OnlinePayMode.UNIONPAY, false, "银联商务支付不可用");
                }
            });
        }
    }
}
