/*
 * Helpers that turn durations into day, hour, minute and second strings and convert sp and dp
 * values to pixels.
 */
package com.widget.library;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : CommonUtils
 *
 * </pre>
 */
public class CommonUtils {

    /**
     * 将时长(毫秒级)格式化, 最多保留前两位
     *
     * @param ms 时长，毫秒级
     */
    public static String formatDuration(long ms) {
        // Drops the sub-second part; the format then picks the first non-zero unit plus the next
        // one, e.g. 90061000 ms is 90061 s, which is 1 day 1 hour 1 minute 1 second, giving
        // "1天1小时".
        long second = ms / 1000;
        String[] times = splitDuration(second, false);

        if (Integer.parseInt(times[0]) > 0) {
            return String.format("%s天%s小时", times[0], times[1]);
        }

        if (Integer.parseInt(times[1]) > 0) {
            return String.format("%s小时%s分", times[1], times[2]);
        }

        if (Integer.parseInt(times[2]) > 0) {
            return String.format("%s分%s秒", times[2], times[3]);
        }

        // Under one second, the zero case of splitDuration yields "00", so the result is "00秒".
        return String.format("%s秒", times[3]);
    }

    /**
     * Split duration(秒)
     *
     * @param second 秒
     * @param fill   是否给小于10的时、分、秒补0
     * @return 4个长度的String[]: 天、时、分、秒
     */
    public static String[] splitDuration(long second, boolean fill) {
        String[] times = new String[4];       // 天、时、分、秒

        // Non-positive input returns zero values that are already padded, whatever fill says.
        if (second <= 0) {
            times[0] = "0";
            times[1] = "00";
            times[2] = "00";
            times[3] = "00";

            return times;
        }

        // Example: 3725 s gives 0 days, 1 hour, 2 minutes and 5 seconds; with fill set, the
        // strings are "0", "01", "02", "05".
        int days = (int) (second / (3600 * 24));
        int hours = (int) ((second % (3600 * 24)) / 3600);

        // 分、秒
        int minutes = (int) (second % 3600 / 60);
        second = second % 3600 % 60;

        times[0] = String.valueOf(days);

        if (hours < 10) {
            times[1] = (fill ? "0" : "") + hours;
        } else {
            times[1] = String.valueOf(hours);
        }

        if (minutes < 10) {
            times[2] = (fill ? "0" : "") + minutes;
        } else {
            times[2] = String.valueOf(minutes);
        }

        if (second < 10) {
            times[3] = (fill ? "0" : "") + second;
        } else {
            times[3] = String.valueOf(second);
        }

        return times;
    }

    public static int spToPx(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 15 at scale
        // 1.5 gives 22.5 + 0.5, so 23.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int dpToPx(@NonNull Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
