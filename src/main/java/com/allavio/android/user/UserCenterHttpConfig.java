/*
 * Personal center requests: one loads the center's home data with no parameters, and one fetches
 * the notification badge total; isEpetHk can add AppConfig's site parameter pair when its flag is
 * set.
 */
package com.allavio.android.user;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.http.XHttpUtils;

import app.config.AppConfig;

/**
 * UserCenterHttpConfig 我的个人中心网络请求器
 */

public class UserCenterHttpConfig {
    /**
     * 初始化个人中心主页，获取信息
     *
     * @param requestCode           ：请求代码，用于标记目前我的请求到底是什么页面的请求
     * @param context               ： 当前页面上下文对象
     * @param onPostResultListener： 请求回调接口对象
     */
    public static void httpInitIndex(int requestCode, Context context
            , OnPostResultListener onPostResultListener) {
        //开始请求网络数据
        //初始化请求对象
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, context
                , onPostResultListener);

        //发送请求
        xHttpUtils.send("/user/UserCenter.html?");
    }

    //按需附加站点参数
    private static void isEpetHk(XHttpUtils xHttpUtils, boolean epetHk) {
        // Adds AppConfig.paramKey with versionTag only when the flag is true; false leaves the
        // request unchanged.
        if (epetHk) {
            xHttpUtils.addPara(AppConfig.paramKey, AppConfig.versionTag);
        }
    }

    /**
     * Asks only for the badge total and sends no parameters.
     */
    public static void httpObtainMessageInfo(int requestCode, Context applicationContext, OnPostResultListener onPostResultListener) {
        XHttpUtils xHttpUtils = new XHttpUtils(requestCode, applicationContext
                , onPostResultListener);
        xHttpUtils.send("/user/notification/Index.html?do=GetBadgeTotal");
    }
}
