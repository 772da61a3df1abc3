/*
 * Converts dp and sp values to pixels using the screen's display metrics, and splits a count of
 * seconds into day, hour, minute and second strings.
 */
package com.widget.library;

import android.content.Context;

/**
 * 工具类
 */

public class WidgetUtils {

    /**
     * 根据手机的分辨率从dip（设备独立像素）的单位转成为px(像素)
     *
     * @param context
     * @param dipValue
     * @return
     */
    public static int widgetTransFormaDiptoPx(Context context,
                                        float dipValue) {
        float scale = context.getResources()
                .getDisplayMetrics().density; // 获取当前手机的像素密度（1个dp对应几个px）
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3dp at
        // density 2.75 is 8.25, which becomes 8.75 and then 8.
        return (int) (dipValue * scale + 0.5f);// 四舍五入取整
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     * @param spValue
     *  （DisplayMetrics类中属性scaledDensity）
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font-size setting, so the result grows when that
        // setting is larger.
        final float fontScale = context.getResources()
                .getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 将秒转化为天时分秒【day, hour, minute, second】
     * @param second
     * @return
     */
    public static String[] formatSecondsToArrays(long second){
        String[] durationPackHourArr = new String[4];
        // Zero or negative input gives "0", "00", "00", "00".
        if(second<=0){
            durationPackHourArr[0] = "0";
            durationPackHourArr[1] = "00";
            durationPackHourArr[2] = "00";
            durationPackHourArr[3] = "00";
            return durationPackHourArr;
        }
        final int secondsPerDate = 24 * 60 * 60;//每天的秒数
        final int secondsPerHour = 60 * 60;//每小时的秒数
        final int secondsPerMinute = 60;//每分钟的秒数
        // For 90061 seconds: 1 day (86400) leaves 3661, which is 1 hour leaving 61, which is 1
        // minute and 1 second, giving "1", "01", "01", "01".
        int date = (int)(second / secondsPerDate);//几天
        long tempDate = second % secondsPerDate;
        int hour = (int) (tempDate / secondsPerHour);// 几小时
        long tempHour = tempDate % secondsPerHour;
        int minute = (int) (tempHour / secondsPerMinute);//几分钟
        long tempMinutes = tempHour % secondsPerMinute;
        long seconds = tempMinutes;//秒数
        durationPackHourArr[0] = String.valueOf(date);
        // Hours, minutes and seconds are zero-padded to two digits; the day count is never padded.
        if(hour<10){
            durationPackHourArr[1] = "0"+hour;
        } else{
            durationPackHourArr[1] = String.valueOf(hour);
        }
        if(minute<10){
            durationPackHourArr[2] = "0"+minute;
        } else{
            durationPackHourArr[2] = String.valueOf(minute);
        }
        if(seconds<10){
            durationPackHourArr[3] = "0"+seconds;
        } else{
            durationPackHourArr[3] = String.valueOf(seconds);
        }

        return durationPackHourArr;
    }

}
