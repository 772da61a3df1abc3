// Stand-in for the Baidu app-search SDK's device-info helper (not served) that the project's NASLib calls: reads the values from the device.
package com.baidu.appsearchlib;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

final class NASHelper {
    private NASHelper() {
    }

    /** Current time in seconds. */
    static long getTime() {
        return System.currentTimeMillis() / 1000L;
    }

    static String getDeviceId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    static String getCurrentVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    static String getPlatformCode() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    static String getOSVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    static String getSelfPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
