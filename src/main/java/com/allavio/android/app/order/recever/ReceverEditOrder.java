/*
 * Receives order-edit broadcasts and forwards them to one registered listener, branching on the
 * "id" extra; with no listener set, only the analytics tracking call runs.
 */
package com.allavio.android.app.order.recever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ReceverEditOrder extends BroadcastReceiver {

    private OnEditorderListener editorderListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if(null != editorderListener){
            // A missing "id" reads as 0 and falls to the default branch, so the broadcast is
            // dropped.
            int id = intent.getIntExtra("id",0);
            String itemType = intent.getStringExtra("itemType");
            switch (id){
                case 100:
                    // String.valueOf turns whatever "str" holds into text, so only a value that
                    // prints as "1" sets the flag; a missing extra becomes "null" and yields
                    // false.
                    boolean isNeedRefresh = "1".equals(String.valueOf(intent.getExtras().get("str")));
                    editorderListener.setNeedRefresh(isNeedRefresh);
                    break;
                case 8:
                    // 需要重新加载数据
                    String strData = intent.getStringExtra("str");
                    editorderListener.chooseCodePost(true,strData,itemType);
                    break;
                case 7:
                    // 不重新加载数据
                    String strData1 = intent.getStringExtra("str");
                    editorderListener.chooseCodePost(false, strData1,itemType);
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnEditorderListener(OnEditorderListener onEditorderListener){
        editorderListener = onEditorderListener;
    }
}
