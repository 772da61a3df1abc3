/*
 * Lazily created, synchronized singleton holding one ICU Transliterator; getSelling scans a string
 * char by char, converting Han chars and copying every other char.
 */
package com.allavio.android.app.view.orderlist;

import android.icu.text.Transliterator;
import android.text.TextUtils;

/**
 * 汉字转拼音(用于按首字母排序): 汉字转为不带声调的小写拼音, 其他字符原样保留
 */
public class CharacterParser {
    private static CharacterParser instance;
    private final Transliterator transliterator;

    private CharacterParser() {
        // The chain turns Han into Latin, strips accents down to ASCII, then lowercases.
        transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * 把一个字符串中的汉字转为拼音, 音节之间不留空格
     */
    public String getSelling(String chs) {
        // Both null and empty input return an empty string.
        if (TextUtils.isEmpty(chs)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // Converting one char at a time and trimming joins syllables with no spaces;
                // surrogate halves of supplementary characters are not HAN and are copied
                // unchanged.
                buffer.append(transliterator.transliterate(String.valueOf(c)).trim());
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }
}
