/*
 * Picks a one-character index initial for a name. A Chinese character gives the first letter of
 * its pinyin, an ASCII letter gives itself, and anything else gives "#".
 */
package app.analytics;

import android.icu.text.Transliterator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InitialLetterHelper {

    private boolean isLetters(String str) {
        String regex = "[a-zA-Z]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    public String getInitial(String user_name) {
        String _default = "#";
        // Only the first character decides, because every branch breaks or returns; an empty name
        // returns "#".
        for (int i = 0; i < user_name.length(); i++) {
            char nameChar = user_name.charAt(i);
            String[] pinyin = toPinyin(nameChar);
            if (null != pinyin) {
                _default = pinyin[0].charAt(0) + "";
                break;
            } else {
                if (!isLetters(nameChar + "")) {
                    return _default;
                }
                _default = nameChar + "";
                break;
            }
        }
        return _default;
    }

    /** 汉字的拼音（不带声调），不是汉字时为 null */
    private static String[] toPinyin(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return null;
        }
        // ICU "Han-Latin" yields pinyin and "Latin-ASCII" strips the tone marks, so the first
        // character is a plain ASCII letter.
        String latin = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(String.valueOf(c));
        return latin == null || latin.trim().isEmpty() ? null : new String[]{latin.trim()};
    }

}
