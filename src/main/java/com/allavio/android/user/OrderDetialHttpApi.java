/*
 * Order address requests against /user/orders.html, where the do action picks the operation. The
 * helpers fetch an order's address, look up one saved address, list delivery ways for an order and
 * address, and save a changed address with a delivery way. Order ids arrive as gid but are sent as
 * oid.
 */
package com.allavio.android.user;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 订阅详情相关接口
 */

public class OrderDetialHttpApi {
    public static void httpSubscribeAddressRequest(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("oid", String.valueOf(gid));
        xHttpUtils.send("/user/orders.html?do=address");
    }

    /**
     * This String overload only looks up the given address id (do=getAddress); the int overload
     * below saves.
     */
    public static void httpSubscribeAddressSave(final Context context, int requestCode, String addressId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("address_id", addressId);
        xHttpUtils.send("/user/orders.html?do=getAddress");
    }

    /**
     * Saves the order's new address together with the chosen delivery way in one request, all
     * three ids sent as decimal strings.
     */
    public static void httpSubscribeAddressSave(final Context context, int requestCode, int gid, int addressId, int sendWayId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("oid", String.valueOf(gid));
        xHttpUtils.addPara("address_id", String.valueOf(addressId));
        xHttpUtils.addPara("send_way_id", String.valueOf(sendWayId));
        xHttpUtils.send("/user/orders.html?do=addressEdit");
    }

    /**
     * Lists the delivery ways for one order and address pair; a chosen id can then be passed to
     * the save overload as sendWayId.
     */
    public static void httpSubscribeAddressGetSenList(Context context, int requestCode, int gid, int addressId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("oid", String.valueOf(gid));
        xHttpUtils.addPara("address_id", String.valueOf(addressId));
        xHttpUtils.send("/user/orders.html?do=getSendWayList");
    }

}
