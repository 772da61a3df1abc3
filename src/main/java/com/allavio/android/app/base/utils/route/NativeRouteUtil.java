package com.allavio.android.app.base.utils.route;

import android.content.Context;

import com.allavio.devin.router.Router;

import java.util.HashMap;
import java.util.Set;

public class NativeRouteUtil {

    public static void jumpNativePage(Context context, String path, HashMap<String, Object> params) {
        Router.build(getPath(path)+getQueryParams(params)).go(context);
    }

    /**
     * 原生页面跳转
     * @param context
     * @param path
     * @param params
     * @param requestCode
     */
    public static void jumpNativePageForResult(Context context, String path, HashMap<String, Object> params, int requestCode) {
        Router.build(getPath(path)+getQueryParams(params)).requestCode(requestCode).go(context);
    }

    /**
     * 有动画的原生页面跳转
     * @param context
     * @param path
     * @param params
     * @param enterAnim 目标页面进入动画
     * @param exitAnim 当前页面退出动画
     */
    public static void jumpNativePage(Context context, String path, HashMap<String, Object> params, int enterAnim, int exitAnim) {
        Router.build(getPath(path)+getQueryParams(params)).anim(enterAnim, exitAnim).go(context);
    }

    private static String getQueryParams(HashMap<String, Object> params) {
        StringBuffer stringBuffer = new StringBuffer();
        // Keys follow HashMap iteration order, not insertion order. Values are written in their
        // string form without URL encoding, and a trailing '&' remains, so {oid=5} yields
        // "?oid=5&". A null or empty map adds no query string at all.
        if (params != null && !params.isEmpty()) {
            Set<String> keys = params.keySet();
            stringBuffer.append("?");
            for (String key : keys) {
                stringBuffer.append(key).append("=").append(params.get(key)).append("&");
            }
        }
        return stringBuffer.toString();
    }

    private static String getPath(String path) {
        return new StringBuffer().append("epet").append("://").append("app/").append(path).toString();
    }
}
