/*
 * Receives the payment-result broadcast and reads a success flag, a message and a pay-way code
 * from its extras. It hands them to the single PayResultListener it holds, and logs instead when
 * none is set. setPayResultListener can swap or clear the listener after construction.
 */
package com.allavio.android.app.library.pay.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.util.LogUtils2;

public class PayforRecever extends BroadcastReceiver {

    private PayResultListener payforListener;

    public PayforRecever(PayResultListener listener){
        setPayResultListener(listener);
    }

    /**
     * 发送消息
     */
    private void setResult(boolean result, String message,String code){
        if (payforListener!=null){
            payforListener.PayforResult(result,message,code);
        }else{
            LogUtils2.logInfo("支付结果发送时：PayResultListener未设置监听");
        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        //接受到消息后，提取信息
        final boolean result = intent.getBooleanExtra("result", false);
        final String message = intent.getStringExtra("msg");
        final String code = intent.getStringExtra("way");
        //设置结果
        setResult(result, message,code);
    }

    /**
     * 设置监听
     * @param listener 监听
     */
    public void setPayResultListener(PayResultListener listener){
        this.payforListener=listener;
    }
}
