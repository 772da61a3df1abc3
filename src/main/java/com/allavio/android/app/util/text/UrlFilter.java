/*
 * Scans text with one regular expression for http, https or ftp addresses and collects each
 * distinct match in the order it first appears.
 */
package com.allavio.android.app.util.text;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 从文字中找出链接地址
 */
public class UrlFilter {

    /**
     * The last character must come from a narrower set, so a period, comma, colon or question mark
     * that directly follows a link is left out of it.
     */
    private static final Pattern URL_PATTERN = Pattern.compile(
            "(https?|ftp)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]*[-A-Za-z0-9+&@#/%=~_|]");

    /**
     * @return 文字中依次出现的链接（不重复），没有时为空集合
     */
    public static List<String> filterUrls(String content) {
        List<String> urls = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return urls;
        }
        Matcher matcher = URL_PATTERN.matcher(content);
        while (matcher.find()) {
            String url = matcher.group();
            // A repeated link is dropped by a linear contains check, so only its first position
            // counts.
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
        return urls;
    }
}
