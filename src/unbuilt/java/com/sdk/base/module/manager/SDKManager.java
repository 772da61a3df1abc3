/*
 * Keeps SDK state in static fields: the application Context, app credentials and three boolean
 * flags, read through plain getters. Both init overloads store the Context, get an object from a.a
 * for it, call com.sdk.base.framework.f.a.a.c(), then hand the key and an app id to that object's
 * b.
 */
package com.sdk.base.module.manager;

import android.content.Context;

import androidx.annotation.Keep;

import com.sdk.base.framework.c.f_2;

import d.e.a.c.a.a;

public abstract class SDKManager {

    public static Context getContext() {
        return context;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isUsable() {
        return usable;
    }

    protected static Context context;
    private static String appSecret = "";
    private static String appId = "";
    /**
     * Unlike the two fields above it has no initializer, so it starts as null.
     */
    private static String appKey;
    private static boolean enabled = true;
    /**
     * All three flags start true; only loggable has a setter in this class.
     */
    private static boolean usable = true;
    private static boolean loggable = true;

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    @Keep
    public static void init(Context context, String key) {
        // Stored first, so getContext returns the new context during the calls that follow.
        SDKManager.context = context;
        a manager = a.a(context);
        com.sdk.base.framework.f.a.a.c();
        // Null stands in the app id slot that the three-argument overload fills.
        manager.b(null, key);
    }

    @Keep
    public static void init(Context context, String appId, String key) {
        SDKManager.context = context;
        a manager = a.a(context);
        com.sdk.base.framework.f.a.a.c();
        manager.b(appId, key);
    }

    @Keep
    public static void setDebug(boolean debug) {
        // Writes a static field of f_2; no field of this class changes.
        f_2.b=debug;
    }

}
