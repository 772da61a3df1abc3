/*
 * Keeps process-wide mutable settings in static fields and offers helpers that send the shared
 * startup requests. Screen size stays as set once a positive value arrives, and it is filled
 * lazily from the system display metrics. The warehouse id and the site type are persisted in
 * AppPrefs, and petType picks up the saved site only after initSharedStores runs. Each request
 * helper builds a fresh XHttpUtils, adds its parameters and sends to a Constans url, and the
 * result reaches the given listener.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.allavio.android.app.api.http.listener.OnPostResultListener;
import com.allavio.android.app.base.config.Constans;
import com.allavio.android.app.base.entity.EntityPhoneMessage;
import com.allavio.android.app.base.http.XHttpUtils;
import com.allavio.android.app.base.manager.MyActivityManager;

import app.util.AppPrefs;

/**
 * 全局运行配置：屏幕尺寸、站点标识、当前宠物类型、仓库ID，以及启动时的几个公共请求
 */
public class AppConfig {

    /** 站点参数名及香港站的值（服务器返回的 epet_site 为 "hk" 时表示香港站） */
    public static final String paramKey = "epet_site";
    /**
     * PARAM_KEY and HK_PARAM_KEY are the same string as paramKey, and versionTag and
     * HK_PARAM_VALUE are the same as regionCode, so every alias yields one of just two values.
     */
    public static final String PARAM_KEY = paramKey;
    public static final String HK_PARAM_KEY = paramKey;
    public static final String regionCode = "hk";
    public static final String versionTag = regionCode;
    public static final String HK_PARAM_VALUE = versionTag;

    /** 渠道名，空时按默认渠道处理 */
    public static String channelName = "";
    /** 当前站点类型：dog / cat / fish */
    public static String epetType = "dog";
    /** 当前宠物类型：dog / cat / fish */
    public static String petType = "dog";
    public static String siteName = "狗站";
    public static String siteLabel = "狗站";
    /** linkedme 带入的参数，登录注册时回传 */
    public static String emptyText = "";
    /** 服务器下发的 cdn_version */
    public static String pendingToken = "";
    /** 开发环境下请求附带的 dev 参数 */
    public static String sessionId = "";
    /** 最近一次错误信息，供网页读取 */
    public static String lastError = "";
    /** 客服 SDK 的 appKey */
    public static String signKey = "";
    public static int chatLoginMode = 0;
    public static int themeStyle = 0;

    /** 纬度、经度 */
    public static double zeroValue = 0;
    public static double defaultRatio = 0;

    public static boolean enabledFlag = false;
    public static boolean readyFlag = false;
    public static boolean typeSwitched = false;

    public static int screenWidth = 0;
    public static int screenWidthCache = 0;
    private static int screenHeight = 0;

    private static String wid = "";

    /**
     * A non-positive argument leaves that dimension unchanged, so passing 0 updates only the other
     * one; a new width goes to both screenWidth and screenWidthCache.
     */
    public static void setScreenSize(int width, int height) {
        if (width > 0) {
            screenWidth = screenWidthCache = width;
        }
        if (height > 0) {
            screenHeight = height;
        }
    }

    public static int getScreenWidth() {
        // Falls back to the system display width only while no positive width is stored; if the
        // system also reports 0, the next call tries again.
        if (screenWidth <= 0) {
            setScreenSize(Resources.getSystem().getDisplayMetrics().widthPixels, 0);
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            setScreenSize(0, Resources.getSystem().getDisplayMetrics().heightPixels);
        }
        return screenHeight;
    }

    public static String getWid() {
        return wid;
    }

    public static void setWid(String myWid) {
        // Null or empty ids are ignored; a real id is kept in memory and saved under my_wid so
        // that initSharedStores can restore it.
        if (!TextUtils.isEmpty(myWid)) {
            wid = myWid;
            AppPrefs.getInstance().putStringDate("my_wid", myWid);
        }
    }

    public static void setPetType(String type) {
        // An empty value keeps the previous type, so this method never sets petType to an empty
        // string.
        if (!TextUtils.isEmpty(type)) {
            petType = type;
        }
    }

    public static boolean isDog() {
        return "dog".equals(petType);
    }

    public static boolean isCat() {
        return "cat".equals(petType);
    }

    /** 从本地存储读回上次的仓库和站点 */
    public static void initSharedStores() {
        AppPrefs prefs = AppPrefs.getInstance();
        // Each stored value falls back to the current in-memory one, so with nothing saved wid
        // stays empty and epetType stays dog.
        wid = prefs.getStringDate("my_wid", wid);
        epetType = prefs.getStringDate("current_kind_name", epetType);
        // An empty stored site type leaves petType unchanged while epetType becomes empty.
        setPetType(epetType);
    }

    /** 关闭所有记录的Activity */
    public static void destroyActivities() {
        MyActivityManager.getInstance().closeAll();
    }

    /** app初始化接口，types 为需要的数据块，如 "0,1,2" */
    public static void requestAppInit(int code, Context context, String types, OnPostResultListener listener) {
        // The code is handed back with the result so that one listener can tell several requests
        // apart.
        XHttpUtils httpUtils = new XHttpUtils(code, context, listener);
        httpUtils.addPara("type", types);
        httpUtils.send(Constans.url_index_appinit);
    }

    /** 皮肤配置取自app初始化接口的 skin 数据块 */
    public static void requestSkinConfig(int code, Context context, String types, OnPostResultListener listener) {
        // Sends exactly the same app-init request; the skin block is chosen only through the types
        // string.
        requestAppInit(code, context, types, listener);
    }

    public static void requestSwitchType(int code, Context context, String type, String addUrl, OnPostResultListener listener) {
        XHttpUtils httpUtils = new XHttpUtils(code, context, listener);
        httpUtils.addPara("pet_type", type);
        // A null addUrl adds nothing; otherwise it is appended unchanged to the url, so it must
        // carry its own separators.
        httpUtils.send(Constans.url_set_pet_post + (addUrl == null ? "" : addUrl));
    }

    public static void sendInstallInfo(int code, Context context, OnPostResultListener listener, EntityPhoneMessage message) {
        // message must not be null, because each of its getters is called directly; an empty
        // channelName is sent as it is.
        XHttpUtils httpUtils = new XHttpUtils(code, context, listener);
        httpUtils.addPara("channel", channelName);
        httpUtils.addPara("phone_brand", message.getPhone_brand());
        httpUtils.addPara("phone_mode", message.getPhone_mode());
        httpUtils.addPara("phone_duuid", message.getPhone_duuid());
        httpUtils.addPara("system_version", String.valueOf(message.getSystem_version()));
        httpUtils.addPara("system_version_name", message.getSystem_version_name());
        httpUtils.send(Constans.url_welcome_install_post);
    }

    public static void sendErrorLog(Context context, String error, String code) {
        // The message is stored before the request is built, so it can be read whether or not the
        // send succeeds.
        lastError = error;
        XHttpUtils httpUtils = new XHttpUtils(0, context);
        httpUtils.addPara("error", error);
        httpUtils.addPara("code", code);
        httpUtils.send(Constans.uel_post_error_message);
    }
}
