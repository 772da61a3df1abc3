/*
 * Static helpers for delivery subscriptions and the cart. Each builds one XHttpUtils request with
 * a request code and an OnPostResultListener, adds form parameters, and sends it to a server path
 * whose do action picks the operation. httpAddCarRequest first merges parameters from a JSON
 * string and from a map, then adds analytics path parameters before sending.
 */
package com.allavio.android.user;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.SensorsTracker;

/**
 * 我的订阅http请求api
 */

public class MyCeyleHttpApi {
    //当前请求订阅接口列表
    public static void httpMyCeyleListRequest(int requestCode, Context context, String toString, String petTypeChange, String mCateId, int mLoadCount, OnPostResultListener onPostResultListener) {
        // Arguments map to keys by position, not by name: toString is sent as cate_id,
        // petTypeChange as pet_type, and mCateId as pet_type_change.
        XHttpUtils xhttpUtils = new XHttpUtils(requestCode,context,onPostResultListener);
        xhttpUtils.addPara("cate_id",String.valueOf(toString));
        xhttpUtils.addPara("pet_type", petTypeChange);
        // mLoadCount is sent as the page number to fetch.
        xhttpUtils.addPara("page", String.valueOf(mLoadCount));
        xhttpUtils.addPara("pet_type_change", mCateId);
        xhttpUtils.send("/mypet/main.html?do=delivery");
    }
    //订阅详情页取消订阅接口
    public static void httpDeliveryCancelData(int requestCode, Context context,String toString, String petTypeChange, String mCateId, String des, OnPostResultListener onPostResultListener) {
        XHttpUtils xhttpUtils = new XHttpUtils(requestCode,context,onPostResultListener);
        xhttpUtils.addPara("cate_id",String.valueOf(toString));
        xhttpUtils.addPara("pet_type", petTypeChange);
        // Here mCateId is sent as gid and des as status.
        xhttpUtils.addPara("gid", mCateId);
        xhttpUtils.addPara("status", des);
        xhttpUtils.send("/mypet/main.html?do=deliveryCancel");
    }

    public static void httpOrderQueueTarget(int requestCode, Context context, OnPostResultListener onPostResultListener) {
        // Uses an explicit POST, unlike the two list and cancel helpers above, which use the
        // constructor without a method.
        XHttpUtils xhttpUtils = new XHttpUtils(requestCode,context, HttpRequest.HttpMethod.POST,onPostResultListener);
        xhttpUtils.addPara("renewsubscription", "1");
        xhttpUtils.send("/cart/new/main.html?do=orderQueueTarget");
    }

    public static void httpAddCarRequest(final int requestCode, Context mActivity, String soce, Map<String, String> mAddCarDataList, OnPostResultListener onPostResultListener) {
        XHttpUtils xhttpUtils = new XHttpUtils(requestCode, mActivity, HttpRequest.HttpMethod.POST, onPostResultListener);
        // Collects the parameters from both sources; the map entries are added second, so they win
        // on duplicate keys. For example, JSON {"num":"1"} and a map entry num=2 send num=2.
        Map<String, String> mAddCarData = new HashMap<>();
        if (null != soce) {
            // If soce is not valid JSON, or a key fails to read, the error is printed and the
            // request is still sent with the keys read so far plus the map entries.
            try {
                JSONObject newJson = new JSONObject(soce);
                Iterator ite09 = newJson.keys();
                while (ite09.hasNext()) {
                    String key = (String) ite09.next();
                    Object value = newJson.getString(key);
                    mAddCarData.put(key, (String) value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // A null or empty map adds nothing.
        if (null != mAddCarDataList && !mAddCarDataList.isEmpty()) {
            for (Map.Entry<String, String> stringStringEntry : mAddCarDataList.entrySet()) {
                Object key = stringStringEntry.getKey();
                Object value = stringStringEntry.getValue();
                mAddCarData.put((String) key, (String) value);
            }
        }
        // Each merged entry becomes one form parameter; a HashMap gives no fixed order.
        for (Map.Entry<String, String> umEntry : mAddCarData.entrySet()) {
            Object key = umEntry.getKey();
            Object value = umEntry.getValue();
            xhttpUtils.addPara((String) key, (String) value);
        }
        // Must come before send so the tracking path parameters go out with the request.
        SensorsTracker.getInstance().addPathParams(xhttpUtils);
        xhttpUtils.send("/cart.html?do=addToCart");
    }

}
