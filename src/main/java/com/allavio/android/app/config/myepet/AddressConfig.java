/*
 * Static helpers that each build one XHttpUtils request for delivery addresses. They cover listing
 * platform places, loading the user's address list, editing, finding a city from coordinates,
 * looking up place details, saving an address and setting the place for the cart. Each call adds
 * its parameters and sends at once; nothing is kept between calls. The HK parameter is added in
 * two ways: setHkParam adds the fixed SystemConfig value only when a flag is set, while the other
 * methods always add it with a value the caller supplies.
 */
package com.allavio.android.app.config.myepet;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.utils.EpetLog;
import com.allavio.android.app.library.address.entity.EntityAddDetial;

import org.json.JSONArray;

/**
 * AddressConfig.java
 * 类的功能描述:收货地址相关配置
 */
public class AddressConfig {
    /**
     * 获取平台提供的地址信息
     *
     * @param mContext
     * @param onHttpResult
     */
    public static void httpGetPlaceInfo(int request, boolean isHk, Context mContext, OnPostResultListener onHttpResult, String faid) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // setObjects always receives faid, even when it is null or empty, while the faid parameter
        // itself is added only when TextUtils.isEmpty reports text present.
        httpUtil.setObjects(faid);
        if(!TextUtils.isEmpty(faid)){
            httpUtil.addPara("faid", faid);
        }
        setHkParam(httpUtil, isHk);
        httpUtil.send("/user/place.html?do=getPlace");
    }

    /**
     * 通过直接在服务器读取
     *
     * @param mContext
     * @param onHttpResult
     */
    public static void httpGetPlaceInfo(int request, boolean isHk, Context mContext, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        setHkParam(httpUtil, isHk);
        // This overload reads the address list from the cart path, not the place path used by the
        // overload above.
        httpUtil.send("/cart/new/main.html?do=getAddressList");
    }

    /**
     * 初始化更新地址栏
     *
     * @param mContext
     * @param onHttpResult
     * @param adid
     * @param hkKey
     */
    public static void httpInitUpdate(int request, Context mContext, OnPostResultListener onHttpResult, String adid, String hkKey) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("adid", adid);
        httpUtil.addPara(SystemConfig.HK_PARAM_KEY, hkKey);
        httpUtil.send("/user/place.html?do=edit");
    }

    /**
     * 通过经纬度来设置默认城市
     *
     * @param mContext
     * @param onHttpResult
     * @param lat
     * @param lon
     * @param mHkParam
     */
    public static void httpCityFromLocation(int request, Context mContext, OnPostResultListener onHttpResult, String lat, String lon, String mHkParam) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("latitude", lat);
        httpUtil.addPara("longitude", lon);
        // The HK parameter is always added here, with the caller's value as given.
        httpUtil.addPara(SystemConfig.HK_PARAM_KEY, mHkParam);
        httpUtil.send("/user/place.html?do=LoactionPlace");
    }

    /**
     * 查询一些基础地址信息
     *
     * @param mContext
     * @param onHttpResult
     * @param jsonElements
     * @param mHkParam
     */
    public static void httpGetPlaceInfo(int request, Context mContext, OnPostResultListener onHttpResult, JSONArray jsonElements, String mHkParam) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // Each level is added only when the array is long enough, so a null or empty array sends
        // just the HK parameter, and four elements add province, city, area and fourth.
        if (jsonElements != null && jsonElements.length() > 0) {
            httpUtil.addPara("province", jsonElements.optString(0));
        }
        if (jsonElements != null && jsonElements.length() > 1) {
            httpUtil.addPara("city", jsonElements.optString(1));
        }
        if (jsonElements != null && jsonElements.length() > 2) {
            httpUtil.addPara("area", jsonElements.optString(2));
        }
        if (jsonElements != null && jsonElements.length() > 3) {
            // The fourth level is sent as "fourth" here, whereas the place-saving requests send it
            // as "areadeep".
            httpUtil.addPara("fourth", jsonElements.optString(3));
        }
        httpUtil.addPara(SystemConfig.HK_PARAM_KEY, mHkParam);
        httpUtil.send("/user/place.html?do=GetPlaceInfo");
    }

    /**
     * 保存地址信息
     *
     * @param request
     * @param mContext
     * @param onHttpResult
     * @param details
     * @param sdeeep
     * @param mHkParam
     */
    public static void httpSaveAddress(int request, Context mContext, OnPostResultListener onHttpResult, EntityAddDetial details, String sdeeep, String mHkParam) {
        // A null or empty details object sends nothing, and this method makes no call to the
        // listener.
        if (details == null || details.isEmpty()) {
            return;
        }
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, HttpRequest.HttpMethod.POST, onHttpResult);
        // adid is added only when present, so a record without one is sent with no adid parameter
        // at all.
        if (!TextUtils.isEmpty(details.getAdid())) {
            httpUtil.addPara("adid", details.getAdid());
        }
        httpUtil.addPara("province", details.getProvince());
        httpUtil.addPara("city", details.getCity());
        httpUtil.addPara("area", details.getArea());
        // The deepest level is sent only when isHasDeep is true.
        if (details.isHasDeep()) {
            httpUtil.addPara("areadeep", details.getDeep());
        }
        httpUtil.addPara("mobilphone", details.getMobilphone());
        httpUtil.addPara("address", details.getAddress());
        httpUtil.addPara("realname", details.getRealname());
        EpetLog.w("--------.. " + sdeeep);
        httpUtil.addPara("placeIds", sdeeep);
        httpUtil.addPara(SystemConfig.HK_PARAM_KEY, mHkParam);
        // The boolean default flag is always sent, as the string "1" or "0".
        httpUtil.addPara("default", details.isDefalut() ? "1" : "0");
        httpUtil.send("/user/place.html?do=save");
    }


    /**
     * 往服务器发送一个默认的地址信息
     *
     * @param mContext
     * @param adid
     * @param placeIds
     */
    public static void httpSetPlace(int request, Context mContext, String adid, String placeIds, OnPostResultListener onHttpResult) {
        // Unlike the other address calls, this one sends no HK parameter.
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("adid", adid);
        httpUtil.addPara("placeIds", placeIds);
        httpUtil.send("/cart/new/main.html?do=setPlace");
    }

    /**
     * 判断是不是宝贝团,做相应的处理
     *
     * @param httpUtils
     * @param isHk
     */
    private static void setHkParam(XHttpUtils httpUtils, boolean isHk) {
        // Used by the two httpGetPlaceInfo overloads that take a boolean; when isHk is false
        // nothing is added.
        if (isHk) {
            httpUtils.addPara(SystemConfig.HK_PARAM_KEY, SystemConfig.HK_PARAM_VALUE);
        }
    }
}
