/*
 * Receives ACTION_EDIT_ORDER broadcasts and routes each one to the registered OnEditorderListener
 * by the int extra "id". With no listener set, or with an id that has no case (such as the default
 * 0, or 4), the broadcast is dropped.
 */
package com.allavio.android.app.manager.cart.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ReceverEditOrder extends BroadcastReceiver {
    private OnEditorderListener editorderListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The Sensors Analytics helper is told of every broadcast, before the listener check.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (editorderListener != null) {
            int id = intent.getIntExtra("id", 0);
            switch (id) {
                case 1:
                    editorderListener.ChoosedSendWay(intent.getStringExtra("wid"), intent.getStringExtra("swid"), intent.getStringExtra("time"));
                    break;
                case 2:
                    editorderListener.ChoosedBalancepay(intent.getStringExtra("str"));
                    break;
                case 3:
                    // Ids 3, 5 and 6 call equals on "str", so senders must include it; any value
                    // other than "1" means false.
                    editorderListener.ChoosedEmoney(intent.getStringExtra("str").equals("1"));
                    break;
                case 5:
                    // Ids 5 and 6 differ only in the check flag, false and true, and ids 7 and 8
                    // follow the same pattern for ChoosedCodePost.
                    editorderListener.ChoosedCode(false, intent.getStringExtra("str").equals("1"));
                    break;
                case 6:
                    editorderListener.ChoosedCode(true, intent.getStringExtra("str").equals("1"));
                    break;
                case 7:
                    editorderListener.ChoosedCodePost(false, intent.getStringExtra("str"));
                    break;
                case 8:
                    editorderListener.ChoosedCodePost(true, intent.getStringExtra("str"));
                    break;
                case 100:
                    // CartOrder.sendBroadcastRefresh sends "str" as the String "1" or "0"
                    editorderListener.setNeedRefresh(intent.getIntExtra("str", 0) == 1
                            || "1".equals(intent.getStringExtra("str")));
                    break;
            }
        }
    }

    /**
     * Passing null makes the receiver do nothing apart from analytics tracking.
     */
    public void setOnEditorderListener(OnEditorderListener editorderListener) {
        this.editorderListener = editorderListener;
    }
}
