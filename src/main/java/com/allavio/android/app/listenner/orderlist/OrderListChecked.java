/*
 * Broadcast receiver that reads two string extras and relays them to an optional
 * OnValueCheckedListener, after reporting the broadcast to Sensors push tracking.
 */
package com.allavio.android.app.listenner.orderlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class OrderListChecked extends BroadcastReceiver {
    public OnValueCheckedListener checkedListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        /**提取value*/
        String messageFlag = intent.getStringExtra("pam1");
        String value = intent.getStringExtra("pam2");

        if (checkedListener != null) {
            // pam1 is passed first and pam2 second; either one is null when its extra is absent.
            checkedListener.CheckedValue(messageFlag, value);
        }
    }

    public void setCheckedListener(OnValueCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }
}
