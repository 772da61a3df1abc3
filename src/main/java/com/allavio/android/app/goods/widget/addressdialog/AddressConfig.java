/*
 * Builds and sends the address HTTP requests through XHttpUtils: place lookup, saving an address,
 * loading an address for editing, and fetching the address list. Each request carries the caller's
 * request code and listener, so results come back through OnPostResultListener and are told apart
 * by that code. Both place fetches go through setHkParam, which adds AppConfig.paramKey set to
 * AppConfig.versionTag only when isEpetHk is true.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

import app.util.LogUtils2;

public class AddressConfig {
    /***
     * 获取地名国家信息
     *
     * @param context
     */
    public static void httpGetPlaceInfo(int code, boolean isEpetHk, Context context, OnPostResultListener post, String paId) {
        XHttpUtils httpUtils = new XHttpUtils(code, context, post);
        // paId is attached to the request as an extra object. The faid parameter is added only
        // when paId is non-empty, so a null or empty paId sends the request without it.
        httpUtils.setObjects(paId);
        if (!TextUtils.isEmpty(paId)) {
            httpUtils.addPara("faid", paId);
        }
        setHkParam(httpUtils, isEpetHk);
        httpUtils.send("/user/place.html?do=getPlace");
    }

    /**
     * 提交地址信息(新增或者修改)
     *
     * @param context
     * @param detial
     * @param placeIds
     */
    public static void httpSaveAddress(int code, Context context, OnPostResultListener onPostResultListener, EntityAddDetial detial, String placeIds, String titleResult) {
        // A null or empty detail returns early, so no request is made and this call never reaches
        // the listener.
        if (null == detial || detial.isEmpty()) {
            return;
        }
        // Saving is the only request here built with an explicit POST method. The others use the
        // XHttpUtils constructor without one.
        XHttpUtils httpUtils = new XHttpUtils(code, context, HttpRequest.HttpMethod.POST, onPostResultListener);
        //修改传adid
        if (!TextUtils.isEmpty(detial.getAdid())) {
            httpUtils.addPara("adid", detial.getAdid());
        }
        //省市区
        httpUtils.addPara("province", detial.getProvince());
        httpUtils.addPara("city", detial.getCity());
        httpUtils.addPara("area", detial.getArea());
        //第四级地址
        if(detial.isHasDeep()){
            httpUtils.addPara("areadeep", detial.getDeep());
        }
        //手机号码
        httpUtils.addPara("mobilphone", detial.getMobilphone());
        //详细地址
        httpUtils.addPara("address", detial.getAddress());
        //真实姓名
        httpUtils.addPara("realname", detial.getRealname());
        LogUtils2.logInfo("--------.. " + placeIds);
        //国家信息
        httpUtils.addPara("placeIds", placeIds);
        //提交顶部标题数据
        httpUtils.addPara(AppConfig.paramKey, titleResult);
        // The default flag goes out as "1" or "0", taken from isDefalut.
        httpUtils.addPara("default", detial.isDefalut() ? "1" : "0");
        httpUtils.send("/user/place.html?do=save");
    }

    /**
     * 编辑初始化更新(数据更新)
     */
    public static void httpInitUpdate(int reqCode,
                                      Context context,
                                      OnPostResultListener onPostResultListener, String adId, String titleResults) {
        XHttpUtils utils = new XHttpUtils(reqCode, context, onPostResultListener);
        utils.addPara("adid", adId);
        // titleResults is sent under the same AppConfig.paramKey that httpSaveAddress uses for
        // titleResult.
        utils.addPara(AppConfig.paramKey, titleResults);
        utils.send("/user/place.html?do=edit");
    }

    private static void setHkParam(XHttpUtils httpUtils, boolean isEpetHk) {
        //如果是hk 则添加版本参数
        if (isEpetHk) {
            httpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
    }

    /**
     * This overload takes no parent id and calls the cart address-list endpoint instead of the
     * place endpoint. AddressMySelectView uses it.
     */
    public static void httpGetPlaceInfo(int getAddressCode, boolean isEpetHk, Context context, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(getAddressCode, context, listener);
        setHkParam(httpUtils, isEpetHk);
        httpUtils.send("/cart/new/main.html?do=getAddressList");
    }
}
