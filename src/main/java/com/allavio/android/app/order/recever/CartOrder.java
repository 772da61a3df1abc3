/*
 * Posts broadcasts on the single action ACTION_EDIT_ORDER, using the int extra "id" to tell the
 * kinds apart: a caller-chosen id with a name and key, id 100 carrying a refresh flag, and id 1
 * carrying wid, swid and time. ReceverEditOrder reacts to ids 100, 8 and 7, so it ignores any
 * other id.
 */
package com.allavio.android.app.order.recever;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.util.LogUtils2;

public class CartOrder {
    public static final String ACTION_EDIT_ORDER = "ACTION_RECEVER_EDIT_ORDER";

    /**
     * 发送修改订单广播
     */
    public static void sendBroadcast(@NonNull Context context, int num, String strName, String hkKey) {
        LogUtils2.logInfo("CartOrder.sendBroadcast(" + num + "," + strName + ");");
        Intent i = new Intent(ACTION_EDIT_ORDER);
        i.putExtra("id", num);
        i.putExtra("str", strName);
        i.putExtra("hkKey", hkKey);

        context.sendBroadcast(i);
    }

    /**
     * 发送 id=100 的刷新广播
     *
     * @param isNeedRefresh 是否需要刷新
     */
    public static void sendBroadcastRefresh(@NonNull Context context, boolean isNeedRefresh) {
        LogUtils2.logInfo("CartOrder.sendBroadcast(" + 100 + "," + isNeedRefresh + ");");
        Intent i = new Intent(CartOrder.ACTION_EDIT_ORDER);
        i.putExtra("id", 100);
        // The flag travels as the string "1" or "0", which is what the id-100 branch of
        // ReceverEditOrder compares against.
        i.putExtra("str", isNeedRefresh ? "1" : "0");
        context.sendBroadcast(i);
    }

    public static void sendBroadcastSend(@NonNull Context context, String wid, String swid, String time) {
        LogUtils2.logInfo("CartOrder.sendBroadcastSend(" + wid + "," + swid + "," + time + ");");
        Intent i = new Intent(ACTION_EDIT_ORDER);
        i.putExtra("id", 1);
        i.putExtra("wid", wid);
        i.putExtra("swid", swid);
        i.putExtra("time", time);
        context.sendBroadcast(i);
    }

}
