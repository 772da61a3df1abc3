/*
 * Static wrappers for the subscription order endpoints: detail, address and delivery method,
 * settlement cycle, closing, order creation and its tips, payment, and the list. Each call builds
 * a fresh XHttpUtils with the request code, context and listener, adds its parameters as strings
 * and sends them to a path. Several methods share one page path and differ only in the "do" query
 * value in that path. Nothing is kept between calls, so callers can tell responses apart only by
 * the request code they pass.
 */
package com.allavio.android.app.order.mvp.model.api;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

public class OrderDetialHttpApi {
    /**
     * 订阅订单详情请求
     * @param mContext
     * @param requestCode
     * @param purchase_id
     * @param postResultListener
     */
    public static void httpSubscribeDetailRequest(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        // Integer ids are sent as decimal text, so a purchase_id of 42 goes out as "42".
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/v2/order/detail.html");
    }

    /**
     * 订阅订单地址信息请求
     * @param mContext
     * @param requestCode
     * @param purchase_id
     * @param postResultListener
     */
    public static void httpSubscribeAddressRequest(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        // Same purchase_id as the detail call, but sent to the express page with no do action; the
        // do variants of this page follow.
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/purchase/express.html");
    }
    /**
     * 获取配送方式
     * @param mContext
     * @param requestCode
     * @param purchase_id
     * @param aid
     */
    public static void httpSubscribeAddressGetSenList(Context mContext,int requestCode, int purchase_id,int aid, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        // The aid argument travels under the name address_id.
        http.addPara("address_id",String.valueOf(aid));
        http.send("/subscription/purchase/express.html?do=getSendWayList");
    }

    /**
     * 保存配送方式
     * @param mContext
     * @param requestCode
     * @param purchase_id
     * @param aid
     * @param express_id
     * @param postResultListener
     */
    public static void httpSubscribeAddressSave(Context mContext,int requestCode, int purchase_id,int aid,int express_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.addPara("address_id", String.valueOf(aid));
        // express_id is sent under the name send_way_id.
        http.addPara("send_way_id",String.valueOf(express_id));
        http.send("/subscription/purchase/express.html?do=saveExpress");
    }

    /**
     * 修改结算周期
     *
     * @param mContext
     * @param requestCode
     * @param purchase_id
     * @param cycle_num     周期
     * @param postResultListener
     */
    public static void httpSubscribeDetailSaveCycle(Context mContext,int requestCode, int purchase_id, int cycle_num, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.addPara("cycle_num", String.valueOf(cycle_num));
        http.send("/subscription/purchase/cycle.html?do=saveCycle");
    }

    /**
     * 关闭订阅单
     * @param mContext
     * @param requestCode
     * @param purchaseId
     * @param postResultListener
     */
    public static void httpSubscribeDetailClose(Context mContext,int requestCode, int purchaseId, OnPostResultListener postResultListener) {
        // Uses the v2 order path, like the detail request, rather than the purchase pages.
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchaseId));
        http.send("/subscription/v2/order/close.html");
    }

    /**
     * 获取到结算周期
     *
     * @param requestCode
     * @param purchase_id
     * @param postResultListener
     */
    public static void httpSubscribeDetailGetCycle(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.send("/subscription/purchase/cycle.html");
    }

    /**
     * Tip counterpart of httpSubscribeDetailSaveCycle: the same purchase_id and cycle_num go to
     * getCycleTips instead of saveCycle.
     */
    public static void httpSubscribeDetailSaveCycleTip(Context mContext,int requestCode, int purchase_id, int cycle_num, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.addPara("cycle_num", String.valueOf(cycle_num));
        http.send("/subscription/purchase/cycle.html?do=getCycleTips");
    }
    /**
     * Fetches close tips from the purchase detail page, while the close itself goes to a different
     * path, /subscription/v2/order/close.html.
     */
    public static void httpSubscribeDetailCloseTip(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/purchase/detail.html?do=getCloseTips");
    }
    /**
     * Sends purchase_id to the createOrder action of the purchase detail page;
     * httpSubscribeDetailljffTip below sends the same id to getCreateOrderTips.
     */
    public static void httpSubscribeDetailljff(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/purchase/detail.html?do=createOrder");
    }
    public static void httpSubscribeDetailljffTip(Context mContext,int requestCode, int purchase_id, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/purchase/detail.html?do=getCreateOrderTips");
    }
    /**
     * Hands the caller's JSON string to XHttpUtils through setObjects before adding purchase_id;
     * how that string is encoded is left to XHttpUtils.
     */
    public static void httpSubscribeDetailCheckPay(Context mContext,int requestCode, int purchase_id,String mJsonStr, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.setObjects(mJsonStr);
        http.addPara("purchase_id", String.valueOf(purchase_id));
        http.send("/subscription/purchase/pay.html");
    }

    /**
     * Takes requestCode before the Context, the reverse of every other method here, so call sites
     * must follow that order; stats and page go out as decimal text.
     */
    public static void httpSubscribeListRequest(int requestCode,Context context, int stats,int page, OnPostResultListener postResultListener) {
        XHttpUtils http = new XHttpUtils(requestCode, context, postResultListener);
        http.addPara("stats", String.valueOf(stats));
        http.addPara("page", String.valueOf(page));
        http.send("/subscription/purchase/list.html");
    }


    /**
     * 获取地址
     *
     * @param requestCode
     * @param postResultListener
     */
    public static void httpSubscribeAddressSave(Context mContext,int requestCode, String mAddressID, OnPostResultListener postResultListener) {
        // This overload of httpSubscribeAddressSave is chosen by its String third argument and
        // sends only address_id, unchanged, to the getAddress action.
        XHttpUtils http = new XHttpUtils(requestCode, mContext, postResultListener);
        http.addPara("address_id", mAddressID);
        http.send("/subscription/purchase/express.html?do=getAddress");
    }
}
