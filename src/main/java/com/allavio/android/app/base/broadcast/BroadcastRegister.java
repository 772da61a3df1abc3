/*
 * Receives the register-screen result broadcast and forwards its boolean to one optional listener.
 * ManagerBroadcast.sendRegisterResult writes the extra under REGISTER_RESULT_NAME, and onReceive
 * reads it back.
 */
package com.allavio.android.app.base.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 注册界面广播监听类
 */
public class BroadcastRegister extends BroadcastReceiver {
    public static final String REGISTER_RESULT_NAME = "register_result_name";

    //监听
    private OnregisterResultListener onregisterResultListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        //注册结果
        final boolean result = intent.getBooleanExtra(REGISTER_RESULT_NAME,true);
        if(null != onregisterResultListener)
        {
            onregisterResultListener.registerResult(result);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one, and null turns forwarding
     * off.
     */
    public void setOnregisterListener(OnregisterResultListener v)
    {
        onregisterResultListener = v;
    }

    public interface OnregisterResultListener
    {
        public void registerResult(boolean result);
    }

}
