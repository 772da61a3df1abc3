/*
 * Static facade that forwards each call unchanged to LogUtils2; info and logInfo are two names for
 * the same call.
 */
package util;

import app.util.LogUtils2;

/**
 * 日志，同 LogUtils2：只在管理员模式下输出
 */
public class Logger {

    public static void info(String msg) {
        LogUtils2.logInfo(msg);
    }

    public static void logInfo(String msg) {
        LogUtils2.logInfo(msg);
    }

    public static void logJsonResponse(String url, String result) {
        LogUtils2.logJsonResponse(url, result);
    }
}
