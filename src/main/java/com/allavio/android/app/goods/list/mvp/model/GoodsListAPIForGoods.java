/*
 * Builds and sends the HTTP requests behind the goods list screen, one request per public method,
 * and hands results to the caller's listener under the given request type. Each method creates a
 * fresh XHttpUtils from the stored context and the listener, adds form parameters, then calls send
 * with a list or cart path. setContext must be called before any request, because mContext is
 * passed straight into every XHttpUtils. Both list requests share handleOrderModeData, which
 * spreads a JSON object of order-mode status into separate parameters.
 */
package com.allavio.android.app.goods.list.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;
import com.google.gson.Gson;

import app.config.AppConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class GoodsListAPIForGoods {
    /**
     * Context given to every XHttpUtils built here; it stays null until setContext is called.
     */
    private Context mContext;

    /**
     * 初始化数据请求
     */
    public void httpInitData(int requestType,
                             int page,
                             String keywords,
                             String id_param,
                             String cateid,
                             HashMap<String, String> otherParams,
                             String jsonOrderModelStatus,
                             boolean isFaker,
                             boolean isNeedParamKey,
                             Map<String, String> paramsSave,
                             Map<String, String> siteParams,
                             HashMap<String, String> filterParams,
                             int wordError,
                             OnPostResultListener listener) {
        // Parameters are added in a fixed order: keyword, saved params, filter params, order-mode
        // status, id_param, page, site params, cateid, other params, the config key, word_error
        // and pet_type. A key coming from more than one source is therefore added more than once.
        final XHttpUtils xHttpUtils = new XHttpUtils(requestType, mContext, listener);
        // 关键词
        if (!TextUtils.isEmpty(keywords)) {
            xHttpUtils.addPara("keyword", keywords);
        }
        // Saved params are sent on every page, unlike filterParams, which are only sent from page
        // 2 on.
        if (paramsSave != null) {
            for (Map.Entry<String, String> entry : paramsSave.entrySet()) {
                xHttpUtils.addPara(entry.getKey(), entry.getValue());
            }
        }
        // 翻页时带上筛选参数，去掉引号
        if (page > 1 && filterParams != null && !filterParams.isEmpty()) {
            if (!isFaker) {
                for (String key : filterParams.keySet()) {
                    // String.valueOf turns a null map value into the text "null", which is not
                    // empty and is sent as is.
                    String value = String.valueOf(filterParams.get(key));
                    if (!TextUtils.isEmpty(value)) {
                        value = value.replace("\"", "");
                    }
                    xHttpUtils.addPara(key, value);
                }
            }
        }
        //订单多模块状态
        handleOrderModeData(jsonOrderModelStatus, xHttpUtils);
        if (!TextUtils.isEmpty(id_param)) {
            xHttpUtils.addPara("id_param", id_param);
        }
        xHttpUtils.addPara("page", String.valueOf(page));
        // A faker request adds number_only=1 and no page filters.
        if (isFaker) {
            xHttpUtils.addPara("number_only", String.valueOf(1));
        }
        if (siteParams != null && !siteParams.isEmpty()) {
            for (String key : siteParams.keySet()) {
                xHttpUtils.addPara(key, siteParams.get(key));
            }
        }

        if (!TextUtils.isEmpty(cateid)) {
            xHttpUtils.addPara("cateid", cateid);
        }
        if (otherParams != null) {
            for (Map.Entry<String, String> entry : otherParams.entrySet()) {
                // Keys and values go through String.valueOf, so any null key or value is sent as
                // the text "null".
                xHttpUtils.addPara(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }

        if (isNeedParamKey) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        // -1 means no word_error parameter; any other value, 0 included, is sent.
        if (wordError != -1){
            xHttpUtils.addPara("word_error",String.valueOf(wordError));
        }
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        xHttpUtils.send("/goods/list/list.html");
    }

    private void handleOrderModeData(String jsonOrderModelStatus, XHttpUtils xHttpUtils) {
        if (!TextUtils.isEmpty(jsonOrderModelStatus)) {
            // Gson parses into a raw HashMap, so JSON numbers become Double: a value 1 is sent as
            // "1.0". Malformed JSON makes fromJson throw, and nothing here catches it.
            Map<String, String> otherMap = new Gson().fromJson(jsonOrderModelStatus, HashMap.class);
            if (otherMap != null && otherMap.size() > 0) {
                Set<String> keys = otherMap.keySet();
                for (String key : keys) {
                    xHttpUtils.addPara(String.valueOf(key), String.valueOf(otherMap.get(key)));
                }
            }
        }
    }

    /**
     * 广告取消
     */
    public void httpCancelAdvertisingData(int requestType, String adv_type, OnPostResultListener listener) {
        // Unlike the list requests, this one names POST explicitly; the three-argument constructor
        // leaves the method to XHttpUtils.
        XHttpUtils xHttpUtils = new XHttpUtils(requestType, mContext, HttpRequest.HttpMethod.POST, listener);
        xHttpUtils.addPara("adv_type", adv_type);
        xHttpUtils.send("/goods/list/list.html?do=adv");
    }

    /**
     * 内容请求
     */
    public void httpGetGoodsListBySearch(int requestType, int page, String keywords, boolean isAddKey,
                                         String jsonOrderModelStatus,
                                         Map<String, String> otherParams, OnPostResultListener listener) {
        final XHttpUtils xHttpUtils = new XHttpUtils(requestType, mContext, listener);
        if (!TextUtils.isEmpty(keywords)) {
            xHttpUtils.addPara("keyword", keywords);
        }
        if (otherParams != null && !otherParams.isEmpty()) {
            Set<String> keys = otherParams.keySet();
            for (String key : keys) {
                xHttpUtils.addPara(key, otherParams.get(key));
            }
        }
        if (isAddKey) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        handleOrderModeData(jsonOrderModelStatus, xHttpUtils);
        xHttpUtils.addPara("page", String.valueOf(page));
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        xHttpUtils.send("/goods/list/list.html");
    }

    /**
     * 商品、大活动车数据刷新  商品列表动态数据刷新
     */
    public void httpInitDynamicData(int requestType, boolean isNeedMd5, String gids, HashMap<String, String> otherParams, OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestType, mContext, listener);
        // gids is added unchanged, even when null or empty; the config key pair is added only when
        // isNeedMd5 is true.
        xHttpUtils.addPara("gids", gids);
        if (isNeedMd5) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
        if (otherParams != null) {
            for (Map.Entry<String, String> entry : otherParams.entrySet()) {
                xHttpUtils.addPara(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        xHttpUtils.send("/goods/list/list.html?do=Dynamic");
    }

    /**
     * hk 商品、大活动车数据刷新  商品列表动态数据刷新
     */
    public void httpInitDynamicHKData(int requestCode, String gids, OnPostResultListener listener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, mContext, listener);
        xHttpUtils.addPara("gids", gids);
        // The HK refresh always adds the config key pair and takes no extra parameters.
        xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        xHttpUtils.send("/goods/list/list.html?do=dynamicSearch");
    }

    /**
     * 大活动车数据刷新
     */
    public void httpGoodsListCartData(int requestType, String atid, OnPostResultListener listener) {
        // The activity cart detail is fetched with an explicit GET, keyed only by atid.
        final XHttpUtils xHttpUtils = new XHttpUtils(requestType, mContext, HttpRequest.HttpMethod.GET, listener);
        xHttpUtils.addPara("atid", atid);
        xHttpUtils.send("/cart/new/main.html?do=getActivityCartDetail");
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }
}
