/*
 * Splits a date string with DateUtils.splitDate and converts the first three parts to integers,
 * retrying with a null input when that fails.
 */
package com.allavio.android.app.util.text;

import app.util.DateUtils;

/**
 * 日期文字（yyyy-MM-dd）拆成年、月、日
 */
public class DateParser {

    /**
     * @return {年, 月(从1开始), 日}；文字不是这种格式时为今天
     */
    public static int[] parse(String date) {
        int[] result = toInts(DateUtils.splitDate(date));
        return result != null ? result : toInts(DateUtils.splitDate(null));
    }

    private static int[] toInts(String[] parts) {
        // Fewer than three parts, or any non-numeric part such as "2020-ab-01", makes the result
        // null.
        if (parts == null || parts.length < 3) {
            return null;
        }
        int[] result = new int[3];
        try {
            for (int i = 0; i < 3; i++) {
                // Trimming accepts parts with surrounding spaces, such as " 05".
                result[i] = Integer.parseInt(parts[i].trim());
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return result;
    }
}
