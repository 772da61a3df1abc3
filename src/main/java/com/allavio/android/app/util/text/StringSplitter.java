/*
 * Provides a character-based split and a phone-number check, both delegating to StringUtils, and a
 * method that wraps every occurrence of the given URLs in coloured HTML using a single alternation
 * regex.
 */
package com.allavio.android.app.util.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.StringUtils;

/**
 * 文字拆分：按字符拆分、链接变色、手机号判断
 */
public class StringSplitter {

    /**
     * 按分隔符拆分，空文字返回null
     */
    public static String[] split(String text, char splitChar) {
        return StringUtils.splitChars(text, splitChar);
    }

    /**
     * 把文字中的链接包上颜色（HTML的font标签），供Html.fromHtml显示
     */
    public static String split(String content, List<String> urls, String color) {
        if (TextUtils.isEmpty(content) || urls == null || urls.isEmpty()) {
            return content;
        }
        // 长的链接先匹配，包含短链接的长链接整体变色
        List<String> sorted = new ArrayList<>(urls);
        // Length order matters because regex alternation takes the first alternative that matches
        // at a position: with "a.com" and "a.com/x", the longer one must be tried first or only
        // its prefix would be coloured.
        Collections.sort(sorted, (a, b) -> b.length() - a.length());
        StringBuilder regex = new StringBuilder();
        for (String url : sorted) {
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (regex.length() > 0) {
                regex.append('|');
            }
            // Quoting makes dots, question marks and other symbols in URLs match literally; empty
            // URLs are skipped because they would match at every position.
            regex.append(Pattern.quote(url));
        }
        // When every URL is empty there is nothing to match, so the content is returned as is.
        if (regex.length() == 0) {
            return content;
        }
        Matcher matcher = Pattern.compile(regex.toString()).matcher(content);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            // quoteReplacement keeps any dollar sign or backslash in the coloured HTML from being
            // read as a group reference.
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(StringUtils.colorHtml(matcher.group(), color)));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    public static boolean isPhoneNumber(String phone) {
        return StringUtils.isPhoneNumber(phone);
    }
}
