/*
 * Sends the user's feedback text as one POST request carrying a single content parameter.
 */
package com.allavio.android.app.config.myepet;

import android.content.Context;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.api.http.xutils.http.client.HttpRequest;
import com.allavio.android.app.base.http.XHttpUtils;

/**
 * 设置界面访问接口集合
 */
public class SettingHttpConfig {
    /**
     * 意见反馈提交请求
     *
     * @param mContext
     * @param onHttpResult
     * @param content      :意见内容
     */
    public static void httpPostfeedContent(Context mContext, int request, OnPostResultListener onHttpResult, String content) {
        // POST is named explicitly, and the request code and listener are passed to XHttpUtils
        // unchanged.
        XHttpUtils httpUtil = new XHttpUtils(request, mContext, HttpRequest.HttpMethod.POST, onHttpResult);
        httpUtil.addPara("content", content);
        httpUtil.send("/tousu.html");
    }
}
