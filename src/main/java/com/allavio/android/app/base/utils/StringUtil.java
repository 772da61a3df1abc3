/*
 * Static helpers for null-safe strings, 11-digit mobile number checks and dp-to-pixel conversion.
 * Also covers splitting and joining on a single separator character and wrapping a word in an HTML
 * font tag. The split and join helpers mirror each other, and the array/list converters move
 * results between the two forms.
 */
package com.allavio.android.app.base.utils;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * Matches exactly 11 digits that start with 1: a 1, any second digit, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^((1[0-9]))\\d{9}$");

    /**
     * null 返回空串
     */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    public static boolean isEmptyJSONArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobileNO(String mobiles) {
        return !TextUtils.isEmpty(mobiles) && MOBILE.matcher(mobiles).matches();
    }

    public static int FormatDipTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 按分隔符拆分
     */
    public static String[] getcountString(String value, char fuhao) {
        if (value == null) {
            return null;
        }
        // Pattern.quote makes the separator literal, so '.' or '|' split as plain characters
        // rather than regex. Trailing empty pieces are dropped, so "a,b,," gives ["a","b"].
        return value.split(Pattern.quote(String.valueOf(fuhao)));
    }

    /**
     * 数组转为可修改的List
     */
    public static List<String> FormatList(String[] values) {
        if (values == null) {
            return null;
        }
        // Copies into an ArrayList because the list from Arrays.asList alone is fixed-size.
        return new ArrayList<>(Arrays.asList(values));
    }

    public static String[] FormatString(List<String> values) {
        // A null list gives an empty array rather than null, unlike the converter above.
        if (values == null) {
            return new String[0];
        }
        return values.toArray(new String[0]);
    }

    /**
     * 用分隔符连接
     */
    public static String getString(String[] values, char fuhao) {
        if (values == null) {
            return "";
        }
        return TextUtils.join(String.valueOf(fuhao), values);
    }

    public static String formatToStringByfuhao(List<String> values, char fuhao) {
        if (values == null) {
            return "";
        }
        return TextUtils.join(String.valueOf(fuhao), values);
    }

    /**
     * 把 text 中的 word 替换为指定颜色的 html 文字
     */
    public static String ReplaceAll(String text, String word, String color) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(word)) {
            return text;
        }
        // Every literal occurrence is wrapped; "a b a" with word "a" wraps both. The result is
        // meant to be rendered as HTML.
        return text.replace(word, "<font color='" + color + "'>" + word + "</font>");
    }
}
