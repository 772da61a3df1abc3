/*
 * Holds the request and result codes and the string keys shared by the goods search flow, plus two
 * request helpers. httpGetUnionData sends a keyword and the app's pet type to the suggest
 * endpoint. httpInitSearch asks the goods list endpoint for its hot keywords. Both pass the
 * caller's id and listener straight through to XHttpUtils.
 */
package com.allavio.android.app.goods.list.config;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

/**
 * 搜索的添加的配置
 */
public class SearchConfigForGoods {
    //搜索的请求码
    public static final int searchRequestCode = 1;
    //搜索的返回码
    public static final int searchResultCode = 2;
    //搜索为空的请求码
    public static final int searchNullRequestCode = 0;
    //查询的关键字
    public static final String searchResultKey = "keyWord";
    //提示key
    public static final String searchResultHint = "hint";
    //判断查询是否需要回传值  表明是否为活动页面进入的搜索
    public static final String isNeedCallback = "callBackEnable";
    //判断列表的返回结果是否需要回传值
    public static final String isNeedCallbackForGoodsList = "callBackEnableForGoodsList";
    //通过混合详情页搜索的
    public static  final String searchHKParam="hkparam";
    //获取返回的搜索详情加载数据
    public static void httpGetUnionData(int id, Context context, OnPostResultListener listener,String cidIds){
        XHttpUtils xHttpUtils = new XHttpUtils(id,context,listener);
        // The cidIds argument is sent under the kw parameter name.
        xHttpUtils.addPara("kw",cidIds);
        // pet_type is read from the static AppConfig.petType when the request is built, so changes
        // made before this call are picked up.
        xHttpUtils.addPara("pet_type", AppConfig.petType);
        xHttpUtils.send("/search/main.html?do=suggest");
    }
    /**
     * 初始化搜索框，获取列表页热词
     * @param context
     */
    public static void httpInitSearch(int checkId, Context context, OnPostResultListener listener){
        XHttpUtils xHttpUtils = new XHttpUtils(checkId,context,listener);
        xHttpUtils.send("/goodslist.html?do=getHotkeys");
    }
}
