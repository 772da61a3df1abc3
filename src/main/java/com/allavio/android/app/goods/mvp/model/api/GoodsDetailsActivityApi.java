/*
 * Builds the HTTP requests behind the goods details screen: specification rules, activity and
 * direct purchase, add to cart, out-of-stock notices, favorites, delivery place, static and
 * dynamic details, viewed history and share codes. Every method creates an XHttpUtils bound to a
 * request id, a context and a listener, adds string parameters, and sends them to a fixed path.
 * The response therefore comes back to the listener tagged with that id. Several methods flatten a
 * JSON object string into one parameter per top-level key. No method returns a value; results
 * arrive only through the listener, which in this program is GoodsDetailsActivityPresenter
 * switching on its request codes.
 */
package com.allavio.android.app.goods.mvp.model.api;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.goods.mvp.presenter.GoodsDetailsActivityPresenter;

import app.config.AppConfig;
import app.util.LogUtils2;
import app.util.SensorsTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailsActivityApi {

    /**
     * Sends gid plus every top-level key of the extend_pam JSON object as its own parameter, each
     * value read as a string. If extend_pam cannot be parsed, the catch swallows the error and the
     * request still goes out with gid and any keys already added.
     */
    public static void specificationInitDataRequest(final Context mContext, final String gid, final String extend_pam, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_SPECIFICATION_CODE, mContext, mListener);
        httpUtils.addPara("gid", gid);
        try {
            JSONObject extendData = new JSONObject(extend_pam);
            Iterator<String> keys = extendData.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = extendData.getString(key);
                httpUtils.addPara(key, value);
            }
        } catch (JSONException e) {
        }
        httpUtils.send("/activity/dazhe.html?do=getrule");
    }

    /**
     * Uses the same flattening and the same path as specificationInitDataRequest, but without gid.
     * The response is reported under REQUEST_SPECIFICATION_UPDATE_CODE, so the presenter can tell
     * an update from the initial load.
     */
    public static void specificationChangerRequest(final Context mContext, final String extend_pam, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_SPECIFICATION_UPDATE_CODE, mContext, mListener);
        try {
            JSONObject extendData = new JSONObject(extend_pam);
            Iterator<String> keys = extendData.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String value = extendData.getString(key);
                httpUtils.addPara(key, value);
            }
        } catch (JSONException e) {
        }
        httpUtils.send("/activity/dazhe.html?do=getrule");
    }

    /**
     * Each map entry becomes a parameter through String.valueOf(Object), so a null value is sent
     * as the text "null". The caller chooses the request id.
     */
    public static void httpActivityNowRequest( final Context context, final int requestId, final HashMap<String, Object> mMap, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(requestId, context, mListener);
        Set<Map.Entry<String, Object>> s = mMap.entrySet();
        Iterator<Map.Entry<String, Object>> it = s.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            httpUtils.addPara(entry.getKey(), String.valueOf(entry.getValue()));
        }

        httpUtils.send("/activity/dazhe.html?do=goActivitys");
    }

    /**
     * Posts an add-to-cart request: the dependScences JSON keys come first, then buynum, pam1 and
     * pam2, with pam2 sent under the key pam. search_keywords is added only when it is non-empty,
     * and SensorsTracker adds its path parameters before sending. The response is reported under
     * REQUEST_ADD_CARD_CODE.
     */
    public static void httpAddCarMixSuperValueRequest(final Context context, int buyNum, String pam1, String pam2, String dependScences, String search_keyword, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_ADD_CARD_CODE, context, HttpRequest.HttpMethod.POST, mListener);
        JSONObject paramsObject = null;
        try {
            paramsObject = new JSONObject(dependScences);
            Iterator<String> keys = paramsObject.keys();
            String key = null;
            String val = null;
            while (keys.hasNext()) {
                key = keys.next();
                val = paramsObject.getString(key);
                httpUtils.addPara(key, val);
            }
        } catch (JSONException e) {
        }
        httpUtils.addPara("buynum", String.valueOf(buyNum));
        httpUtils.addPara("pam1", pam1);
        httpUtils.addPara("pam", pam2);
        if (!TextUtils.isEmpty(search_keyword)) {
            httpUtils.addPara("search_keywords", search_keyword);
        }
        SensorsTracker.getInstance().addPathParams(httpUtils);
        httpUtils.send("/cart.html?do=addToCart");
    }

    /**
     * Collects parameters in a HashMap, so entries from params replace keys of the same name from
     * dependScences. For example, dependScences {"pam":"a"} with params {pam=b} sends pam=b. A
     * dependScences parse error is only printed, and params are still sent. The merged entries are
     * added in HashMap order, which is unspecified.
     */
    public static void httpAddCarRequest(final Context context, int buyNum, String dependScences, String search_keyword, Map<String, String> params, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_ADD_CARD_CODE, context, HttpRequest.HttpMethod.POST, mListener);
        Map<String, String> pamsMap = new HashMap<>();
        try {
            JSONObject paramsObject = new JSONObject(dependScences);
            Iterator<String> keys = paramsObject.keys();
            String key = null;
            String val = null;
            while (keys.hasNext()) {
                key = keys.next();
                val = paramsObject.getString(key);
                pamsMap.put(key, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> item : params.entrySet()) {
                pamsMap.put(item.getKey(), item.getValue());
            }
        }
        // buynum is added before the merged entries, so a buynum key in either source is also
        // passed to addPara, after this one.
        httpUtils.addPara("buynum", String.valueOf(buyNum));
        for (Map.Entry<String, String> item : pamsMap.entrySet()) {
            httpUtils.addPara(item.getKey(), item.getValue());
        }
        if (!TextUtils.isEmpty(search_keyword)) {
            httpUtils.addPara("search_keywords", search_keyword);
        }
        SensorsTracker.getInstance().addPathParams(httpUtils);
        httpUtils.send("/cart.html?do=addToCart");
    }

    /**
     * When hkKey is set, this adds the AppConfig.paramKey and AppConfig.versionTag pair, the same
     * switch used by httpCollectRequest and httpSetPlace.
     */
    public static void httpArrivalNoticeRequest(final Context context, String gid, boolean hkKey, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_SETTING_ARRIVAL_NOTICE, context, mListener);
        httpUtils.addPara("gid", gid);
        if (hkKey) {
            httpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        httpUtils.send("/vip/outstock/Main.html?do=AddTips");
    }

    public static void httpCollectRequest(final Context context, String gids, boolean hkKey, OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_COLLECT_CODE, context, HttpRequest.HttpMethod.POST, mListener);
        httpUtils.addPara("gids", gids);
        if (hkKey) {
            httpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        httpUtils.send("/user/favorites.html?do=addMany");
    }

    /**
     * Nothing is sent and the listener is never called when getXhttpBySetPlace returns null, which
     * happens for a null or empty selectPlaces.
     */
    public static void httpSetPlace(final int requestId, final Context context, OnPostResultListener mListener, TreeMap<Integer, EntityPlaceInfo> selectPlaces, boolean hkKey) {
        XHttpUtils httpUtils = getXhttpBySetPlace(requestId, context, mListener, selectPlaces);
        if (null != httpUtils) {
            if (hkKey) {
                httpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
            }
            httpUtils.send("/user/place.html?do=setPlaceById");
        }
    }

    /**
     * Reads selectPlaces by the keys 0 to 3 as province, city, area and areadeep, sending each
     * level's place id; a level whose key is missing gets an empty value. placeIds then joins
     * every entry's value in ascending key order with underscores. For example, values 12 and 34
     * build "_12_34", which becomes "12_34". Returns null when selectPlaces is null or empty.
     */
    private static XHttpUtils getXhttpBySetPlace(final int requestId, final Context context, OnPostResultListener mListener, TreeMap<Integer, EntityPlaceInfo> selectPlaces) {
        XHttpUtils httpUtils = null;
        if (selectPlaces != null && !selectPlaces.isEmpty()) {
            httpUtils = new XHttpUtils(requestId, context, mListener);
            httpUtils.addPara("pet_type", AppConfig.petType);

            if (selectPlaces.size() > 0) {
                httpUtils.addPara("province", null != selectPlaces.get(0) ? selectPlaces.get(0).getPlaceid() : "");
            }
            if (selectPlaces.size() > 1) {
                httpUtils.addPara("city", null != selectPlaces.get(1) ? selectPlaces.get(1).getPlaceid() : "");
            }
            if (selectPlaces.size() > 2) {
                httpUtils.addPara("area", null != selectPlaces.get(2) ? selectPlaces.get(2).getPlaceid() : "");
            }
            if (selectPlaces.size() > 3) {
                httpUtils.addPara("areadeep", null != selectPlaces.get(3) ? selectPlaces.get(3).getPlaceid() : "");
            }

            String placeIds = "";
            if (!selectPlaces.isEmpty()) {
                for (int key : selectPlaces.keySet()) {
                    placeIds += "_" + (null != selectPlaces.get(key) ? selectPlaces.get(key).getValue() : "");
                    LogUtils2.logInfo("" + placeIds);
                }
            }
            // replaceFirst removes only the leading separator. With an empty first value, the
            // values "" and 34 give "__34" and then "_34".
            placeIds = placeIds.replaceFirst("_", "");
            LogUtils2.logInfo("placeIds =========================================" + placeIds);
            httpUtils.addPara("placeIds", placeIds);
        }
        return httpUtils;
    }

    /**
     * Requests the static details for gid, sending the current wid and AppConfig.pendingToken as
     * cdn_version; extend_pam is added only when non-empty.
     */
    public static void httpInitStaticDataRequest(final Context context, final String gid, final String extendParam, final OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_COMMODITY_DETAILS, context, mListener);
        httpUtils.addPara("gid", gid);
        httpUtils.addPara("my_wid", AppConfig.getWid());
        httpUtils.addPara("cdn_version", AppConfig.pendingToken);
        if (!TextUtils.isEmpty(extendParam)) {
            httpUtils.addPara("extend_pam", extendParam);
        }
        httpUtils.send("/goods/detail/main.html");
    }

    /**
     * Sends the region fields exactly as given, adding extend_pam only when non-empty. The
     * presenter sends this request first and uses its response to decide whether the static
     * request is needed.
     */
    public static void httpInitDynamicDataRequest(final Context context, final String gid, final String adid, String province, String city, String area, String areadeep, final String extend, final OnPostResultListener mListener) {
        XHttpUtils httpUtils = new XHttpUtils(GoodsDetailsActivityPresenter.REQUEST_DYNAMIC_CODE, context, mListener);
        if (!TextUtils.isEmpty(extend)) {
            httpUtils.addPara("extend_pam", extend);
        }
        httpUtils.addPara("gid", gid);
        httpUtils.addPara("adid", adid);
        httpUtils.addPara("province", province);
        httpUtils.addPara("city", city);
        httpUtils.addPara("area", area);
        httpUtils.addPara("areadeep", areadeep);
        httpUtils.send("/goods/detail/main.html?do=getDynamic");
    }

    public static void httpGetHistory(final int requestId, final Context context, OnPostResultListener response, String gids) {
        XHttpUtils httpUtils = new XHttpUtils(requestId, context, response);
        httpUtils.addPara("gids", gids);
        httpUtils.send("/goodslist.html?do=getViewed");
    }

    /**
     * Converts the map to parameters the same way as httpActivityNowRequest and sends them to the
     * directBuy cart path under the caller's request id.
     */
    public static void httpBuyNowRequest( final Context context, final int requestId, final HashMap<String, Object> mMap, final OnPostResultListener response) {
        XHttpUtils httpUtils = new XHttpUtils(requestId, context, response);
        Set<Map.Entry<String, Object>> s = mMap.entrySet();
        Iterator<Map.Entry<String, Object>> it = s.iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            httpUtils.addPara(entry.getKey(), String.valueOf(entry.getValue()));
        }
        httpUtils.send("/cart.html?do=directBuy");
    }

    /**
     * templateId is sent under the key gid.
     */
    public static void httpShareForEnvelope(int requestId, Context context, OnPostResultListener mListener, String templateId) {
        XHttpUtils http = new XHttpUtils(requestId, context, mListener);
        http.addPara("gid", templateId);
        http.send("/cart/shareCode.html?do=shareCode");
    }
}
