/*
 * Holds the request codes and extra keys used by the search screens, plus two static helpers that
 * send search requests. Each helper hands the caller's request code, context and listener to a new
 * XHttpUtils, adds any parameters, and then sends to a fixed path.
 */
package com.allavio.android.goods.list.config;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.constants.AppConstants;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * Function:搜索相关配置
 */

public class SearchConfigForGoods {
    /**
     * 无法获得有效数据的时候，请求搜索框的标示
     */
    public static final int searchNullRequestCode = 0;
    /**
     * 初始化搜索框数据的请求标识
     */
    public static final int searchRequestCode = 1;
    /**
     * 保存搜索结果的数据识别属性
     */
    public static final int searchResultCode = 2;
    /**
     * 搜索框默认提示名称
     */
    public static final String searchResultKey = "keyWord";
    /**
     * 搜索框默认提示词
     */
    public static final String searchResultHint = "hint";
    /**
     * 是否需要执行搜索结果的回调
     */
    public static final String isNeedCallback = "callBackEnable";
    /**
     * 是否需要执行搜索结果的回调
     */
    public static final String isNeedCallbackForGoodsList = "callBackEnableForGoodsList";
    /**
     * 记录搜索参数
     */
    public static final String searchHKParam = "hkparam";


    /**
     * 搜索框页面初始化请求
     */
    public static void httpInitSearch(int requestCode, Context context, OnPostResultListener listenr){
        // No parameters are added; only the request code, context and listener are passed on.
        final XHttpUtils httpUtils2 = new XHttpUtils(requestCode, context, listenr);
        httpUtils2.send("/goodslist.html?do=getHotkeys");
    }

    /**
     * 初始化联想框的数据
     */
    public static void httpGetUnionData(int requestCode, Context context, OnPostResultListener listener, String kw){
        final XHttpUtils httpUtils2 = new XHttpUtils(requestCode, context,listener);
        // The typed text goes out as kw, and the pet type is read from AppConstants at the moment
        // of the call.
        httpUtils2.addPara("kw", kw);
        httpUtils2.addPara("pet_type", AppConstants.petType);
        httpUtils2.send("/search/main.html?do=suggest");
    }
}
