/*
 * Logging helper that writes each message as two entries at the chosen level: a separator line,
 * then the text. It uses either the fixed tag or a tag the caller supplies. Every method goes
 * through the DEBUG switch, so turning it off silences all of them.
 */
package cn.seldato.skin.manager.util;

import android.util.Log;

/**
 * 方便记日志，生产环境去掉日志，主要针对于大括号
 */
public class L {
    /**
     * Only static methods are meant to be used. The thrown error also stops an instance being
     * created through reflection.
     */
    private L() {
        throw new AssertionError();
    }

    /**
     * Compile-time constant checked by every method. When it is false, no log call is made.
     */
    private static final boolean DEBUG = true;
    private static final String TAG = "SkinLoader";
    private static final String LINE = "________________________________________________________";

    public static void d(String text) {
        if (DEBUG) {
            Log.d(TAG, LINE);
            Log.d(TAG, text);
        }

    }

    public static void e(String text) {
        if (DEBUG) {
            Log.e(TAG, LINE);
            Log.e(TAG, text);
        }

    }

    public static void i(String text) {
        if (DEBUG) {
            Log.i(TAG, LINE);
            Log.i(TAG, text);
        }

    }

    public static void w(String text) {
        if (DEBUG) {
            Log.w(TAG, LINE);
            Log.w(TAG, text);
        }

    }

    public static void d(String customTAG, String text) {
        if (DEBUG) {
            Log.d(customTAG, LINE);
            Log.d(customTAG, text);
        }

    }

    public static void e(String customTAG, String text) {
        if (DEBUG) {
            Log.e(customTAG, LINE);
            Log.e(customTAG, text);
        }

    }

    public static void i(String customTAG, String text) {
        if (DEBUG) {
            Log.i(customTAG, LINE);
            Log.i(customTAG, text);
        }

    }

    public static void w(String customTAG, String text) {
        if (DEBUG) {
            Log.w(customTAG, LINE);
            Log.w(customTAG, text);
        }

    }

}
