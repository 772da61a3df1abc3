/*
 * Passes a broadcast WeChat pay outcome on to an OnlinePayListener. The owner sets the listener,
 * and each received intent's "result" and "message" extras are then forwarded with mode WEIXIN.
 */
package com.allavio.android.app.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pay.library.utils.OnlinePayListener;
import com.pay.library.utils.OnlinePayMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 *  接受微信支付回调结果
 */
public class WXPayAuthReceiver extends BroadcastReceiver{

    /**
     * Null until setListener is called; results received before then are dropped.
     */
    private OnlinePayListener listener;

    public WXPayAuthReceiver(){
    }

    public void setListener(OnlinePayListener listener) {
        this.listener = listener;
    }

    protected void notifyPayResult(boolean result, String message){
        if(null != listener){
            listener.onlinePayResult(OnlinePayMode.WEIXIN, result, message);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if(null != intent){
            // A missing "result" extra counts as failure, and a missing message arrives as null.
            boolean result = intent.getBooleanExtra("result", false);
            String message = intent.getStringExtra("message");
            notifyPayResult(result, message);
        }
    }
}
