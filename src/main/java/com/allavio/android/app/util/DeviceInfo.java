package com.allavio.android.app.util;

import android.content.Context;
import android.os.Build;

import device.DeviceIdUtils;

/**
 * Device facts the install report sends: device id, Android version and model.
 */
public class DeviceInfo {

    public static String getDeviceId(Context context) {
        return DeviceIdUtils.getDeviceId(context);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceType() {
        return Build.MODEL;
    }
}
