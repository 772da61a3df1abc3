/*
 * Holds the keys and codes for opening the search screen and passing its result back, plus two
 * requests: hot keywords and keyword suggestions. Both requests pass the caller's request code and
 * listener straight to the XHttpUtils constructor and send at once; nothing is kept between calls.
 */
package com.allavio.android.app.config.goods;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.SystemConfig;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * SearchConfig.java
 * 类的功能描述:与搜索相关的设置
 */
public class SearchConfig {
    /**
     *isNeedCallback 是否需要回调至当前页面
     */
    public static final String isNeedCallback = "callBackEnable";

    /**
     * GOODS_INDEX_TAB    商品列表标签的键
     */
    public static final String GOODS_INDEX_TAB = "GOODS_INDEX_TAB";

    /**
     * *启动搜索页面时候的请求CODE
     */
    public static final int searchRequestCode = 1;
    /**
     * 搜索结果回调的时候的CODE
     */
    public static final int searchResultCode = 2;
    /**
     * 搜索的提示信息
     */
    public static final String searchResultHint = "hint";
    /**
     * 回调信息中的搜索关键字字段
     */
    public static final String searchResultKey = "keyWord";
    /**
     * 回调信息中的HK参数字段
     */
    public static final String searchHKParam = "hkparam";


    /**
     * 获取热门关键词搜索
     *
     * @param mContext
     */
    public static void httpInitSearch(int request, Context mContext, OnPostResultListener onHttpResult) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        // No parameters are added before sending, so the query string in the path is the only
        // input.
        httpUtil.send("/goodslist.html?do=getHotkeys");
    }

    /***
     * 关键词联想
     *
     * @param mContext
     * @param key      :关键字
     */
    public static void httpGetUnionData(int request, Context mContext, OnPostResultListener onHttpResult, String key) {
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, onHttpResult);
        httpUtil.addPara("kw", key);
        // Suggestions are scoped by the pet type held in SystemConfig, read when the request is
        // built, so a later change affects only later requests.
        httpUtil.addPara("pet_type",SystemConfig.ACCESS_PET_TYPE_VALUE);
        httpUtil.send("/search/main.html?do=suggest");
    }
}
