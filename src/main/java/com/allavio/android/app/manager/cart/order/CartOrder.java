/*
 * Static helpers that post ACTION_EDIT_ORDER broadcasts. The int extra "id" selects what
 * ReceverEditOrder does: 1 for a chosen delivery way, 100 for a refresh flag, and any id the
 * caller gives, with a "str" payload, otherwise.
 */
package com.allavio.android.app.manager.cart.order;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.util.LogUtils2;

public class CartOrder {
    public static final String ACTION_EDIT_ORDER = "ACTION_RECEVER_EDIT_ORDER";//编辑订单广播

    /**
     * ReceverEditOrder reads only "id" and "str" from this intent; itemType, subscription and
     * hkKey travel along for any other receiver of the action.
     */
    public static void sendBroadcast(@NonNull Context context, int id, String str, String subscription,String itemType, String hkKey) {
        LogUtils2.logInfo("CartOrder.sendBroadcast(" + id + "," + str + ");");
        Intent intent = new Intent(ACTION_EDIT_ORDER);
        intent.putExtra("id", id);
        intent.putExtra("str", str);
        intent.putExtra("itemType", itemType);
        intent.putExtra("subscription", subscription);
        intent.putExtra("hkKey", hkKey);
        // Limiting the intent to the app's own package keeps the broadcast from reaching other
        // apps.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastRefresh(@NonNull Context context, boolean refresh) {
        LogUtils2.logInfo("CartOrder.sendBroadcast(100," + refresh + ");");
        Intent intent = new Intent(ACTION_EDIT_ORDER);
        intent.putExtra("id", 100);
        // Sent as the String "1" or "0", not an int, and the receiver's id 100 branch accepts this
        // form.
        intent.putExtra("str", refresh ? "1" : "0");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendBroadcastSend(@NonNull Context context, String wid, String swid, String string) {
        LogUtils2.logInfo("CartOrder.sendBroadcastSend(" + wid + "," + swid + "," + string + ");");
        Intent intent = new Intent(ACTION_EDIT_ORDER);
        intent.putExtra("id", 1);
        intent.putExtra("wid", wid);
        intent.putExtra("swid", swid);
        intent.putExtra("time", string);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
