/*
 * Receives the register-result broadcast that ManagerBroadcast.sendRegisterResult sends and passes
 * its boolean to the one listener set through setOnregisterListener. When no listener is set, the
 * value is dropped.
 */
package com.allavio.android.app.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class BroadcastRegister extends BroadcastReceiver {
    private OnregisterResultListener onregisterResultListener;
    public static final String REGISTER_RESULT_NAME = "register_result_name";


    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // A missing extra counts as success, because the default here is true.
        boolean result = intent.getBooleanExtra(REGISTER_RESULT_NAME, true);
        if (null != onregisterResultListener) {
            onregisterResultListener.registerResult(result);
        }
    }

    public void setOnregisterListener(OnregisterResultListener onregisterResultListener) {
        this.onregisterResultListener = onregisterResultListener;
    }


    public interface OnregisterResultListener {
        void registerResult(boolean result);
    }

}
