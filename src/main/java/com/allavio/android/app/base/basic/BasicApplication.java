/*
 * An Application subclass that fills process-wide static state when the app starts. That state is
 * the application context, a shared instance, request key and version values, and the default
 * place. onCreate stores the context before the skin manager and the database helper are
 * initialised, and the helper receives that context. The place setters update the static field and
 * also persist it through AppPrefs, but they ignore empty input.
 */
package com.allavio.android.app.base.basic;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import cn.seldato.skin.manager.loader.SkinManager;

import com.allavio.android.app.db.SqlLiteHelper;

import java.util.HashMap;

import app.util.AppPrefs;

public class BasicApplication extends Application {

    public static final String FROM_POST_KEY = "postsubmit";
    public static final String FROM_POST_VALUE = "r9b8s7m4";

    public static final String ACCESS_APP_NAME = "appname";
    public static final String ACCESS_APP_NAME_VALUE = "sampleapp";

    public static final String ACCESS_VERSION_KEY = "version";
    public static final int ACCESS_VERSION_VALUE = 643;
    public static String ACCESS_VERSION_NAME = "4.75";

    public static String HASH_VERSION_KEY = "hash";
    public static String HASH_SYSTEM_VALUE = "";
    public static final String ACCESS_SYSTEM_KEY = "system";
    public static final String ACCESS_SYSTEM_VALUE = "android";

    public static final String ACCESS_PET_ID = "pet_id";
    public static final String ACCESS_PET_TYPE = "pet_type";
    public static final String ACCESS_MY_WID = "my_wid";
    public static final String ACCESS_MY_PLACEID = "my_placeid";

    public static boolean startedApp;

    /**
     * 默认的小区名称和ID
     */
    public static String defPlaceName = "重庆";
    public static String defPlaceId = "0";
    public static String defAddress = "重庆";

    /**
     * Returns the instance that onCreate stored; only if this is called before onCreate does it
     * construct a BasicApplication of its own.
     */
    public static synchronized BasicApplication getInstance() {
        if (null == current_application) {
            current_application = new BasicApplication();
        }
        return current_application;
    }

    public static BasicApplication current_application;
    public static Context context;
    public static HashMap<String, String> pushData = new HashMap<String, String>();

    public static HashMap<String, Boolean> dialogMq = new HashMap<String, Boolean>();


    //服务器的版本
    public static String SERVER_VERSION_NAME = "4.75";

    /**
     * @return ApplicationContext
     */
    public static Context getMyContext() {
        return context;
    }

    //这里确定当前是否是在后台
    public boolean isBackground = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes stored in secondary dex files
        // can load on platforms without built-in multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is assigned first because getMyContext, used just below for the database helper,
        // reads this field.
        context = this.getApplicationContext();
        current_application = this;
        SkinManager.getInstance().init(this);
        SqlLiteHelper.getIntance(BasicApplication.getMyContext());
    }


    public static boolean enableEpetHk = false;

    public static String SENSOR_SWITCH = "1";

    public static String LOGIN_PWD_AES_KEY = "AES_KEY_16_CHARS";

    public static void setDefPlaceId(String defPlaceId) {
        // A null or empty id is ignored, which keeps the previous value both in memory and in
        // preferences.
        if (!TextUtils.isEmpty(defPlaceId)) {
            BasicApplication.defPlaceId = defPlaceId;
            AppPrefs.getInstance().putStringDate("defPlaceId", BasicApplication.defPlaceId);
        }
    }

    public static void setDefPlaceName(String defPlaceName) {
        if (!TextUtils.isEmpty(defPlaceName)) {
            BasicApplication.defPlaceName = defPlaceName;
            AppPrefs.getInstance().putStringDate("defPlaceName", BasicApplication.defPlaceName);
        }
    }
}
