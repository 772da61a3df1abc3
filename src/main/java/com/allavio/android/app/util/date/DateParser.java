/*
 * Formats a millisecond timestamp with the given pattern by delegating to DateUtils.formatMillis.
 */
package com.allavio.android.app.util.date;

import app.util.DateUtils;

/**
 * 时间戳（毫秒）按格式显示
 */
public class DateParser {

    public static String format(long millis, String pattern) {
        return DateUtils.formatMillis(millis, pattern);
    }
}
