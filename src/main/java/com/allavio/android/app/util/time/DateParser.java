package com.allavio.android.app.util.time;

import app.util.DateUtils;

/**
 * 倒计时秒数拆成天、时、分、秒
 */
public class DateParser {

    /**
     * @return {天, 时, 分, 秒}，时分秒不足两位补0
     */
    public static String[] parse(long seconds) {
        return DateUtils.splitDuration(seconds);
    }
}
