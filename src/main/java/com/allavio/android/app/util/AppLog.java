/*
 * Thin logging helpers under one tag. String.valueOf turns a null message into the text "null"
 * before it reaches Log, and print writes to System.out instead.
 */
package com.allavio.android.app.util;

import android.util.Log;

/**
 * 应用日志
 */
public class AppLog {
    private static final String TAG = "AppLog";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logInfo(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void print(String msg) {
        System.out.println(msg);
    }

    public static void logJson(String msg) {
        Log.d(TAG + ".json", String.valueOf(msg));
    }
}
