/*
 * Reads parts of the current date and time from Calendar, formats millisecond times with
 * SimpleDateFormat, and splits second counts into day, hour, minute and second strings for
 * countdown-style text. Formatting funnels through FormatDataByMills, and isDay records a
 * timestamp in the shared ShareperferencesUitl store when more than a day has passed.
 */
package com.allavio.android.app.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    //获取年
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    //获取月
    public static int getMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added to give 1 to 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    //获取日
    public static int getDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    //获取时
    public static int getHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    //获取分
    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    //获取星期
    public static String getWeek() {
        String str = "";
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, each mapped to its Chinese weekday
        // character.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                str = "日";
                break;
            case 2:
                str = "一";
                break;
            case 3:
                str = "二";
                break;
            case 4:
                str = "三";
                break;
            case 5:
                str = "四";
                break;
            case 6:
                str = "五";
                break;
            case 7:
                str = "六";

                break;
        }
        return str;
    }

    public static String[] FormatToDateByString(String date_str) {
        if (TextUtils.isEmpty(date_str)) {
            // Empty input falls back to today as "yyyy-MM-dd", so the result is then the year,
            // month and day strings.
            date_str = FormatDataCurrent("yyyy-MM-dd");
        }
        String[] dates = date_str.split("-");
        return dates;
    }

    public static String FormatDataCurrent(String formatData) {
        return FormatDataByMills(System.currentTimeMillis(), formatData);
    }

    public static String FormatCompletionDataCurrent(int yer, int month, int day, String formatData) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, yer);
        // The month goes straight into Calendar.MONTH, which counts from 0, and the hour, minute
        // and second keep the current clock time.
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        long times = cal.getTime().getTime();
        return FormatDataByMills(times, formatData);
    }

    public static String FormatDataByMills(long time, String formatData) {
        if (TextUtils.isEmpty(formatData)) {
            formatData = "yyyy-MM-dd HH:mm:ss";//初始化Formatter的转换格式。
        }
        // An invalid pattern makes the SimpleDateFormat constructor throw
        // IllegalArgumentException; the device's default time zone applies.
        SimpleDateFormat sdf = new SimpleDateFormat(formatData,
                Locale.CHINA);
        Date date = new Date(time);
        return sdf.format(date);
    }


    //按秒数拆分为天、时、分、秒
    public static String[] FormatTimeToDatas(final long times) {
        String[] datas = new String[4];
        // Zero or negative seconds give "0", "00", "00", "00" without further arithmetic.
        if (times <= 0) {
            datas[0] = "0";
            datas[1] = "00";
            datas[2] = "00";
            datas[3] = "00";
            return datas;
        }
        long rest;
        int ChuTime = 24 * 60 * 60;
        int ChuTime_HOUR = 60 * 60;
        int ChuTime_MINUTE = 60;
        // Example: 90061 seconds gives 1 day with 3661 left, then 1 hour with 61 left, then 1
        // minute and 1 second, returned as "1", "01", "01", "01"; days are not zero-padded.
        int days = (int) (times / ChuTime);
        rest = times % ChuTime;
        int hours = (int) (rest / ChuTime_HOUR);
        rest = rest % ChuTime_HOUR;
        int minute = (int) (rest / ChuTime_MINUTE);
        rest = rest % ChuTime_MINUTE;
        int second = (int) rest;
        datas[0] = String.valueOf(days);
        if (hours < 10) {
            datas[1] = "0" + hours;
        } else {
            datas[1] = String.valueOf(hours);
        }
        if (minute < 10) {
            datas[2] = "0" + minute;
        } else {
            datas[2] = String.valueOf(minute);
        }
        if (second < 10) {
            datas[3] = "0" + second;
        } else {
            datas[3] = String.valueOf(second);
        }
        return datas;
    }

    public static String formatTimeToDatas(final long times) {
        String[] temp = FormatTimeToDatas(times);
        // E.g. 90061 seconds gives "1天01时01分01秒".
        return temp[0] + "天" + temp[1] + "时" + temp[2] + "分" + temp[3] + "秒";
    }


    //判断距给定时间是否已超过一天，超过则记录当前时间
    public static boolean isDay(String key, long times) {
        long temp_times = System.currentTimeMillis();
        long differ = temp_times - times;
        // Compares milliseconds: more than 86,400,000 since the given time stores the current time
        // under key and returns true; otherwise nothing is stored.
        if (differ > 24 * 60 * 60 * 1000) {//表示过了一天了
            ShareperferencesUitl.getInstance().putLongDate(key, temp_times);
            return true;
        } else {
            return false;
        }
    }

    public static long getTime(int year, int month, int day) {
        // This Date constructor takes years since 1900 and a 0-based month, hence the two offsets;
        // the result is local midnight of that day in milliseconds.
        Date date = new Date(year - 1900, month - 1, day);
        return date.getTime();
    }

    /**
     * 时间戳转时间
     *
     * @param s
     * @return
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        // The string is read as milliseconds since the epoch; null or non-numeric input throws
        // NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
