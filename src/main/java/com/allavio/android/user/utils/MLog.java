/*
 * log has an empty body, so calls to it produce no output.
 */
package com.allavio.android.user.utils;

public class MLog {

    // 日志输出已关闭
    public static void log(String msg) {
    }

}
