/*
 * Process-wide static settings: site and pet-type values, channel and customer-service keys,
 * coordinates, myWid and the screen size in pixels. The screen size is filled lazily: each getter
 * reloads both dimensions from the system display metrics while its stored value is zero or less,
 * and setScreenSize can overwrite them at any time.
 */
package com.allavio.android.app.base.config;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

/**
 * 全局配置：站点参数、宠物类型、渠道、仓库ID、屏幕尺寸、定位
 */
public class SystemConfig {

    /** 站点参数名，值为 HK 时请求香港站 */
    public static final String HK_PARAM_KEY = "epet_site";
    public static final String HK = "hk";
    public static final String HK_PARAM_VALUE = HK;

    /** 客服（七鱼）配置 */
    public static String CUSTOMER_APP_KEY = "";
    public static String CUSTOMER_SETTINGID_KEY = "";

    /** 当前宠物站点："dog"、"cat"、"fish" */
    public static String ACCESS_PET_TYPE_VALUE = "dog";
    public static String CHANNELNAME = "";
    public static String cdn_version = "";

    public static double lat = 0;
    public static double lng = 0;

    /**
     * Starts as "0"; setMyWid ignores null or empty input, so this value never becomes empty.
     */
    private static String myWid = "0";
    private static int screenW = 0;
    private static int screenH = 0;

    public static void initByApplication() {
        // Resources.getSystem() needs no Context, so this works before any Activity exists.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        setScreenSize(dm.widthPixels, dm.heightPixels);
    }

    public static void setScreenSize(int width, int height) {
        screenW = width;
        screenH = height;
    }

    public static int getScreenW() {
        // At startup the width is 0, which triggers a reload that sets width and height together.
        if (screenW <= 0) {
            initByApplication();
        }
        return screenW;
    }

    public static int getScreenH() {
        if (screenH <= 0) {
            initByApplication();
        }
        return screenH;
    }

    public static String getMyWid() {
        return myWid;
    }

    public static void setMyWid(String wid) {
        if (!TextUtils.isEmpty(wid)) {
            myWid = wid;
        }
    }
}
