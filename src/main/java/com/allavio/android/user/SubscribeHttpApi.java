/*
 * Subscription purchase requests, keyed by purchase_id, for the delivery address, details,
 * payment, delivery cycle, closing, creating an order, and a paged list. Each helper builds an
 * XHttpUtils with a request code and listener, adds decimal-string parameters, and sends to a
 * /subscription path. The address helpers follow the same shape as the order address requests, and
 * the cycle, close and create-order calls come in pairs: a tip endpoint takes the same inputs as
 * the action it precedes.
 */
package com.allavio.android.user;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 订阅详情相关接口
 */

public class SubscribeHttpApi {
    public static void httpSubscribeAddressRequest(final Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        // gid is sent as purchase_id, as in the other purchase calls here.
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/purchase/express.html");
    }

    /**
     * This String overload only looks up the given address id (do=getAddress); the int overload
     * below saves the express choice.
     */
    public static void httpSubscribeAddressSave(final Context context, int requestCode, String addressId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("address_id", addressId);
        xHttpUtils.send("/subscription/purchase/express.html?do=getAddress");
    }

    /**
     * Saves the address and the delivery way for the purchase in one request.
     */
    public static void httpSubscribeAddressSave(final Context context, int requestCode, int gid, int addressId, int sendWayId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.addPara("address_id", String.valueOf(addressId));
        xHttpUtils.addPara("send_way_id", String.valueOf(sendWayId));
        xHttpUtils.send("/subscription/purchase/express.html?do=saveExpress");
    }

    /**
     * Lists the delivery ways for a purchase and address; a returned id can then be passed to the
     * save overload as sendWayId.
     */
    public static void httpSubscribeAddressGetSenList(Context context, int requestCode, int gid, int addressId, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.addPara("address_id", String.valueOf(addressId));
        xHttpUtils.send("/subscription/purchase/express.html?do=getSendWayList");
    }

    public static void httpSubscribeDetailRequest(final Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/v2/order/detail.html");
    }

    public static void httpSubscribeDetailCheckPay(final Context context, int requestCode, int gid, String param, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        // param goes through setObjects, not addPara, before the purchase id is added.
        xHttpUtils.setObjects(param);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/purchase/pay.html");
    }

    public static void httpSubscribeDetailGetCycle(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.send("/subscription/purchase/cycle.html");
    }

    /**
     * Gets the tip for a proposed cycle count; saving then uses the same purchase id and cycleNum.
     */
    public static void httpSubscribeDetailSaveCycleTip(Context context, int requestCode, int gid, int cycleNum, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.addPara("cycle_num", String.valueOf(cycleNum));
        xHttpUtils.send("/subscription/purchase/cycle.html?do=getCycleTips");
    }

    /**
     * Saves the chosen cycle count for the purchase.
     */
    public static void httpSubscribeDetailSaveCycle(Context context, int requestCode, int gid, int cycleNum, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.addPara("cycle_num", String.valueOf(cycleNum));
        xHttpUtils.send("/subscription/purchase/cycle.html?do=saveCycle");
    }

    /**
     * Gets the close tip from the purchase detail path, while the close itself uses the v2 order
     * path below.
     */
    public static void httpSubscribeDetailCloseTip(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/purchase/detail.html?do=getCloseTips");
    }

    public static void httpSubscribeDetailClose(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/v2/order/close.html");
    }
    /**
     * Gets the tip for creating an order, sent with the same purchase id that createOrder uses.
     */
    public static void httpSubscribeDetailljffTip(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/purchase/detail.html?do=getCreateOrderTips");
    }
    /**
     * Creates an order for the purchase; only the purchase id is sent.
     */
    public static void httpSubscribeDetailljff(Context context, int requestCode, int gid, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        xHttpUtils.addPara("purchase_id", String.valueOf(gid));
        xHttpUtils.send("/subscription/purchase/detail.html?do=createOrder");
    }

    public static void httpSubscribeListRequest(int requestCode,Context context, int type, int loadCount, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context, onPostResultListener);
        // type is sent as stats, and loadCount as the page number.
        xHttpUtils.addPara("stats", String.valueOf(type));
        xHttpUtils.addPara("page", String.valueOf(loadCount));
        xHttpUtils.send("/subscription/v2/order/list.html");
    }
}
