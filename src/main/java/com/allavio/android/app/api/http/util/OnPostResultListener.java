package com.allavio.android.app.api.http.util;

import com.allavio.android.app.api.http.entity.JSONModeInfo;

import org.json.JSONObject;

/**
 * 数据返回解析的回调
 */
public interface OnPostResultListener
{
    /**
     * 解析子线程完成时的回调
     * @param requestCode 请求标记
     * @param objects
     */
    void resultFirst(int requestCode,Object ... objects);

    /**
     * 请求成功回调
     *
     * @param result 请求结果
     * @param requestCode 请求标记
     * @param obj
     */
    void ResultSucceed(JSONObject result ,int requestCode, Object... obj);

    void resultOtherMode(JSONObject result, JSONModeInfo modeJson, int requestCode, Object... obj);

    /***
     * 请求失败的回调操作
     *
     * @param requestCode
     * @param model
     * @param msg
     * @param obj
     */
    void ResultFailed(int requestCode, JSONModeInfo model, String msg,
                       Object... obj);

    /***
     * 请求后置回调
     *
     * @param requestCode
     * @param objs
     */
    void ResultFinal(int requestCode, Object... objs);

    void onHttpLoading(int requestCode, long total, long current, boolean isUploading, Object... objects);



}
