/*
 * Writes debug and warning logs, each tagged with the calling class, method and line. Each level
 * can be switched off through its public flag.
 */
package com.allavio.android.app.api.http.xutils.util;

import android.util.Log;

/**
 * 日志输出（标签为调用者的类名与行号）
 */
public class LogUtils {
    public static boolean allowD = true;
    public static boolean allowW = true;

    private LogUtils() {
    }

    private static String generateTag() {
        // Index 2 skips generateTag and then d or w, which lands on their caller, giving a tag
        // such as "MainActivity.onCreate(L:42)". Calling this from any other depth would name the
        // wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        className = className.substring(className.lastIndexOf('.') + 1);
        return String.format("%s.%s(L:%d)", className, caller.getMethodName(), caller.getLineNumber());
    }

    public static void d(String content) {
        // String.valueOf turns null content into "null".
        if (allowD) Log.d(generateTag(), String.valueOf(content));
    }

    public static void w(String content) {
        if (allowW) Log.w(generateTag(), String.valueOf(content));
    }
}
