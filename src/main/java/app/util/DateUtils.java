/*
 * Date helpers that format calendar dates and millisecond times with SimpleDateFormat, and split
 * durations and date strings into display parts; formatDate and formatNow both end in
 * formatMillis.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期操作工具类
 */
public class DateUtils {
    public static String formatDate(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH is zero-based, so callers pass 0 for January. The time of day is kept
        // from the current moment.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return formatMillis(calendar.getTime().getTime(), pattern);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatMillis(long millis, String pattern) {
        // A null or empty pattern falls back to the full date-and-time format.
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is built on every call because SimpleDateFormat instances hold mutable
        // state.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(millis));
    }

    public static String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    /**
     * 将秒数拆分为天、时、分、秒
     */
    public static String[] splitDuration(long seconds) {
        String[] times = new String[4];
        // Zero or negative input yields "0" days and zeroed hours, minutes and seconds.
        if (seconds <= 0) {
            times[0] = "0";
            times[1] = "00";
            times[2] = "00";
            times[3] = "00";
            return times;
        }
        long second = 1;
        long minute = 60 * second;
        long hour = 60 * minute;
        long day = 24 * hour;
        // For example, 90061 seconds gives 1 day with 3661 left, then 1 hour with 61 left, then 1
        // minute and 1 second, returned as "1","01","01","01". Days are never padded.
        int days = (int) (seconds / day);
        long leave = seconds % day;
        int hours = (int) (leave / hour);
        leave = leave % hour;
        int minutes = (int) (leave / minute);
        long second1 = leave % minute;

        times[0] = String.valueOf(days);
        if (hours < 10) {
            times[1] = "0" + hours;
        } else {
            times[1] = String.valueOf(hours);
        }

        if (minutes < 10) {
            times[2] = "0" + minutes;
        } else {
            times[2] = String.valueOf(minutes);
        }
        if (second1 < 10) {
            times[3] = "0" + second1;
        } else {
            times[3] = String.valueOf(second1);
        }
        return times;
    }

    public static String[] splitDate(String date) {
        String[] result = null;
        if (TextUtils.isEmpty(date)) {
            date = formatNow("yyyy-MM-dd");
        }
        // A yyyy-MM-dd string splits into year, month and day parts; empty input uses today's date
        // instead.
        result = date.split("-");
        return result;
    }
}
