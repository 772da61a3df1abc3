/*
 * Builds and sends the HTTP requests of the goods-detail screen. Each static method creates an
 * XHttpUtils bound to a request code and the caller's OnPostResultListener, adds form parameters
 * and sends them to a fixed path, so every result returns to that listener tagged with the code.
 * Codes 1, 2, 4, 5, 6, 8 and 9 are hard-coded here and must match the listener's switch. The
 * share, history, place, buy-now and activity calls take their code from the caller. Several
 * methods copy every top-level key of a JSON string into parameters, and no state is kept between
 * calls.
 */
package com.allavio.android.goods.mvp.model.api;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.AnalyticsManager;
import com.allavio.android.app.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取商品详情的接口数据
 */

public class GoodsDetailsActivityApi {
    /**
     * Sends request code 1 with the product id and the four address-level values as given.
     * extend_pam is added only when extend is non-empty.
     */
    public static  void httpInitDynamicDataRequest(Context mContext, String gid, String adid, String province, String city, String area, String areadeep, String extend, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(1,mContext,listener);
        if(!TextUtils.isEmpty(extend)){
            httpUtils.addPara("extend_pam",extend);
        }
        httpUtils.addPara("gid",gid);
        httpUtils.addPara("adid",adid);
        httpUtils.addPara("province",province);
        httpUtils.addPara("city",city);
        httpUtils.addPara("area",area);
        httpUtils.addPara("areadeep",areadeep);
        httpUtils.send("/goods/detail/main.html?do=getDynamic");
    }

    /**
     * Sends request code 2 for the product's static data and adds the current user's wid and the
     * CDN version from AppConstants. extend_pam is added only when extend is non-empty, and it
     * comes after the fixed fields.
     */
    public static void httpInitStaticDataRequest(Context mContext, String gid, String extend, OnPostResultListener listener) {
        XHttpUtils  httpUtils = new XHttpUtils(2,mContext,listener);
        httpUtils.addPara("gid",gid);
        httpUtils.addPara("my_wid", AppConstants.getMyWid());
        httpUtils.addPara("cdn_version",AppConstants.cdnVersion);
        if(!TextUtils.isEmpty(extend)){
            httpUtils.addPara("extend_pam",extend);
        }
        httpUtils.send("/goods/detail/main.html");
    }

    /**
     * Asks for the product's share code under the caller's request code, with gid as the only
     * parameter.
     */
    public static void httpShareForEnvelope(int requestCode, Context mContext, OnPostResultListener listener, String gid) {
        XHttpUtils mHttpUtils = new XHttpUtils(requestCode,mContext,listener);
        mHttpUtils.addPara("gid",gid);
        mHttpUtils.send("/cart/shareCode.html?do=shareCode");
    }

    /**
     * Sends the gids string unchanged as a single parameter, under the caller's request code.
     */
    public static void httpGetHistory(int requestCode, Context context, OnPostResultListener listener, String gids) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode,context,listener);
        xHttpUtils.addPara("gids",gids);
        xHttpUtils.send("/goodslist.html?do=getViewed");
    }

    /**
     * Sends request code 6 and turns every top-level key of the param JSON into a parameter of the
     * same name through getString. If param does not parse, the JSONException is swallowed and the
     * request still goes out without those keys.
     */
    public static void specificationChangerRequest(Context mContext, String param, OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(6,mContext,listener);
        try {
            JSONObject pmJson = new JSONObject(param);
            Iterator<String> sIterator = pmJson.keys();
            while (sIterator.hasNext()){
                String key = sIterator.next();
                xHttpUtils.addPara(key,pmJson.getString(key));
            }
        } catch (JSONException e) {}
        xHttpUtils.send("/activity/dazhe.html?do=getrule");
    }

    /**
     * Works like specificationChangerRequest but uses request code 5 and adds gid first. Both
     * methods hit the same path, so only the request code tells their results apart.
     */
    public static void specificationInitDataRequest(Context mContext, String gid, String params, OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(5,mContext,listener);
        xHttpUtils.addPara("gid",gid);
        try {
            JSONObject pmJson = new JSONObject(params);
            Iterator<String> sIterator = pmJson.keys();
            while (sIterator.hasNext()){
                String key = sIterator.next();
                xHttpUtils.addPara(key,pmJson.getString(key));
            }
        } catch (JSONException e) {}
        xHttpUtils.send("/activity/dazhe.html?do=getrule");
    }

    /**
     * Uses POST under request code 4. The hk key pair from AppConstants is appended only when
     * is_hk_key is true.
     */
    public static void httpCollectRequest(Context context, String gid, boolean is_hk_key, OnPostResultListener listener) {
        XHttpUtils mXUtils = new XHttpUtils(4, context, HttpRequest.HttpMethod.POST, listener);
        mXUtils.addPara("gids",gid);
        if (is_hk_key) {
            mXUtils.addPara(AppConstants.hkKeyName, AppConstants.hkKeyValue);
        }
        mXUtils.send("/user/favorites.html?do=addMany");
    }

    /**
     * Nothing is sent when the helper returns null, which happens for a null or empty placeMap.
     */
    public static void httpSetPlace(int requestcode, Context mcontext, OnPostResultListener listener, TreeMap<Integer, EntityPlaceInfo> placeMap, boolean is_hk_key) {
        //收集地址信息，最高到4级
        XHttpUtils httpUtils = getXhttpBySetPlace(requestcode, mcontext, listener, placeMap);
        if (httpUtils != null) {
            if (is_hk_key) {
                httpUtils.addPara(AppConstants.hkKeyName, AppConstants.hkKeyValue);
            }
            httpUtils.send("/user/place.html?do=setPlaceById");
        }
    }

    /**
     * 配置地址信息请求参数，最高4级
     */
    private static XHttpUtils getXhttpBySetPlace(int requestcode, Context mContext, OnPostResultListener listener, TreeMap<Integer, EntityPlaceInfo> mList) {
        // Stays null unless the map has entries, and the caller treats null as "skip the request".
        XHttpUtils xHttpUtils = null;
        if (mList != null && !mList.isEmpty()) {
            xHttpUtils = new XHttpUtils(requestcode, mContext, listener);
            xHttpUtils.addPara("pet_type", AppConstants.petType);
            // 地区请求
            if (mList != null) {
                // Levels are read with get(0) to get(3), so the keys are expected to be 0-based
                // level indexes. A missing key or null entry sends an empty string for that level.
                // Only as many levels as the map's size are sent, four at most.
                if (mList.size() > 0) {
                    // 省份
                    xHttpUtils.addPara("province", mList.get(0) != null ? mList.get(0).getPlaceid() : "");
                }
                if (mList.size() > 1) {
                    // 城市
                    xHttpUtils.addPara("city", mList.get(1) != null ? mList.get(1).getPlaceid() : "");
                }
                if (mList.size() > 2) {
                    // 地区
                    xHttpUtils.addPara("area", mList.get(2) != null ? mList.get(2).getPlaceid() : "");
                }
                if (mList.size() > 3) {
                    // 第四级地址
                    xHttpUtils.addPara("areadeep", mList.get(3) != null ? mList.get(3).getPlaceid() : "");
                }
            }
            // placeIds参数
            String placeIds = "";
            // Joins each entry's getValue() in ascending key order, each with a leading
            // underscore, and then drops the first underscore. For example {0: value 10, 1: value
            // 20} gives _10_20 and then 10_20. A null entry adds an empty piece, so {0: null, 1:
            // value 20} gives __20 and then _20.
            if (mList != null && !mList.isEmpty()) {
                for (int index : mList.keySet()) {
                    String vid = mList.get(index) != null ? mList.get(index).getValue() : "";
                    placeIds += "_" + vid;
                    LogUtils.log("" + placeIds);
                }
            }
            placeIds = placeIds.replaceFirst("_", "");
            LogUtils.log("placeIds =========================================" + placeIds);
            xHttpUtils.addPara("placeIds", placeIds);
        }
        return xHttpUtils;
    }

    /**
     * Uses request code 8. The hk key pair is added only when is_hk_key is true.
     */
    public static void httpArrivalNoticeRequest(Context mContext,String gid, boolean is_hk_key, OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(8,mContext,listener);
        xHttpUtils.addPara("gid",gid);
        if(is_hk_key){
            xHttpUtils.addPara(AppConstants.hkKeyName, AppConstants.hkKeyValue);
        }
        xHttpUtils.send("/vip/outstock/Main.html?do=AddTips");
    }

    /**
     * POSTs under request code 9. Keys from the mSource JSON are collected first, and then
     * hashMapKeys entries overwrite equal keys, so {a:1} plus {a:2} sends a=2. An unparsable
     * mSource is ignored and only hashMapKeys are used. The String cast below holds because every
     * stored value is a String.
     */
    public static void httpAddCarRequest(Context mContext, int buyNum,String mSource, String search_keywords, Map<String, String> hashMapKeys, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(9,mContext, HttpRequest.HttpMethod.POST,listener);
        HashMap<String, Object> params = new HashMap<>();
        try {
            JSONObject sourceJson = new JSONObject(mSource);
            Iterator<String> sIterator = sourceJson.keys();
            while (sIterator.hasNext()) {
                String key = sIterator.next();
                params.put(key, sourceJson.getString(key));
            }
        } catch (JSONException e) {}

        if(null != hashMapKeys && !hashMapKeys.isEmpty()){
            for (Map.Entry<String, String> entry: hashMapKeys.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        httpUtils.addPara("buynum", String.valueOf(buyNum));// 想要买的总数量
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            httpUtils.addPara(entry.getKey(), (String) entry.getValue());
        }
        // The buying source is sent only when non-empty. Tracking parameters are appended after
        // all request fields, just before sending.
        if (!TextUtils.isEmpty(search_keywords)) {
            // 购买来源
            httpUtils.addPara("search_keywords", search_keywords);
        }
        AnalyticsManager.getInstance().addTrackParams(httpUtils); // 埋点
        httpUtils.send("/cart.html?do=addToCart");
    }

    /**
     * Sends under request code 9, the same code as httpAddCarRequest, so both results land in the
     * listener's code 9 branch. Keys from mSource are added directly, and a parse failure is
     * swallowed.
     */
    public static void httpAddCarMixSuperValueRequest(Context mContext, int buyNum, String pam, String pam1, String mSource, String valueSource, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(9,mContext, HttpRequest.HttpMethod.POST,listener);
        try {
            JSONObject sourceJson = new JSONObject(mSource);
            Iterator<String> sIterator = sourceJson.keys();
            while (sIterator.hasNext()){
                String key = sIterator.next();
                httpUtils.addPara(key, sourceJson.getString(key));
            }
        } catch (JSONException e) {
        }
        httpUtils.addPara("buynum", String.valueOf(buyNum));// 想要买的总数量
        // The pam argument is sent under the name pam1, and pam1 under the name pam.
        httpUtils.addPara("pam1", pam);
        httpUtils.addPara("pam", pam1);
        if (!TextUtils.isEmpty(valueSource)) {
            // 购买来源
            httpUtils.addPara("search_keywords", valueSource);
        }
        AnalyticsManager.getInstance().addTrackParams(httpUtils); // 埋点
        httpUtils.send("/cart.html?do=addToCart");
    }

    /**
     * Each value goes through String.valueOf, so a null value is sent as the text null.
     * hashMapKeys must not be null, because its entrySet is read directly.
     */
    public static void httpBuyNowRequest(Context context,int requestCode,HashMap<String, Object> hashMapKeys,OnPostResultListener listener){
        XHttpUtils httpUtils = new XHttpUtils(requestCode,context,listener);
        for (Map.Entry<String, Object> entry : hashMapKeys.entrySet()) {
            httpUtils.addPara(entry.getKey(), String.valueOf(entry.getValue()));
        }
        httpUtils.send("/cart.html?do=directBuy");
    }

    /**
     * Converts values the same way as httpBuyNowRequest and sends them to the activity path under
     * the caller's code.
     */
    public static void httpActivityNowRequest(Context context,int requestcode,HashMap<String, Object> hashMapKeys,OnPostResultListener listener){
        XHttpUtils httpUtils = new XHttpUtils(requestcode,context,listener);
        for (Map.Entry<String, Object> entry : hashMapKeys.entrySet()) {
            httpUtils.addPara(entry.getKey(), String.valueOf(entry.getValue()));
        }
        httpUtils.send("/activity/dazhe.html?do=goActivitys");
    }
}
