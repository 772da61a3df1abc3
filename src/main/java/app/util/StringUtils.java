/*
 * Static helpers for strings, lists, numbers and display units: converting between arrays, lists
 * and separator-joined strings, exact decimal arithmetic through BigDecimal, HTML and span
 * highlighting of keywords, phone and digit checks, and dp/sp/px conversion. splitChars, toList,
 * toArray and joinArray form the round trip AppPrefs uses to edit its comma-joined goods record.
 * toList and toArray return null rather than empty results, so callers must check for null.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 字符串处理类
 *
 */

public class StringUtils {
    public static int dpToPx(Context context, float dpVal) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 10dp at
        // density 2.75 gives 27.5+0.5, which casts to 28.
        return (int) (dpVal * displayMetrics.density + 0.5f);
    }
    public static List<String> toList(String[] data){
        // A null or empty array gives null; otherwise the result is a new ArrayList that the
        // caller may insert into and remove from.
        if(data!=null&&data.length>0){
            List<String> result = new ArrayList<String>();
            for(String str:data){
                result.add(str);
            }
            return result;
        }
        return null;
    }
    public static String[] toArray(List<String> data){
        if(data==null||data.isEmpty()){
            return null;
        }
        String[] result= new String[data.size()];
        for(int i=0;i<data.size();i++){
            result[i] = data.get(i);
        }
        return result;
    }
    public static String join(List<String> data,char split){
        String result="";
        if(data==null||data.isEmpty()){
            return result;
        }
        for(int i=0;i<data.size();i++){
            if(i==0){
                result+=data.get(i);
            }else{
                // The char is joined to a String here, so this is string concatenation, not char
                // arithmetic.
                result+=split+data.get(i);
            }
        }
        return result;
    }
    public static float divide2(float a, float b, int digit){
        // A negative scale is clamped to 0, and a zero divisor returns 0 instead of throwing.
        digit = digit>=0?digit:0;
        if(b!=0){
            BigDecimal bda = new BigDecimal(a);
            BigDecimal bdb = new BigDecimal(b);
            // Rounding mode 4 is HALF_UP, so divide2(2, 3, 2) gives 0.67. The float arguments
            // enter BigDecimal at their exact binary values.
            return  bda.divide(bdb,digit,4).floatValue();
        }
        return 0;

    }
    public static String colorHtml(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    public static String formatDecimal(float pay) {
        // The result always has two decimals, so 3.5f becomes "3.50"; the decimal separator
        // follows the default locale.
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format(pay);//返回的是String类型
    }

    /**
     * @param text    原字符串
     * @param keyword 关键字
     * @param color   变色之后的颜色
     * @return 特指后的字符串(带HTML标签)
     */
    public static String highlightText(String text, String keyword, String color) {
        // Quoting makes regex symbols in keyword match literally. $1 puts back each matched text,
        // so every occurrence is wrapped with its original text.
        Pattern pattern = Pattern.compile("(" + Pattern.quote(keyword) + ")");
        Matcher matcher = pattern.matcher(text);
        return matcher.replaceAll("<font color='" + color + "'>$1</font>");
    }

    public static double addDouble(Double param1, Double param2) {
        // Double.toString gives the shortest decimal form, so 0.1 plus 0.2 sums to 0.3 rather than
        // 0.30000000000000004. Neither argument may be null.
        String param1Str = param1.toString();//避免精度丢失错误
        String param2Str = param2.toString();
        return addStrings(param1Str, param2Str);
    }

    /**
     * 高精度相加字符串
     */
    public static double addStrings(String param1Str, String param2Str) {
        BigDecimal decimal1 = new BigDecimal(param1Str);
        BigDecimal decimal2 = new BigDecimal(param2Str);
        return decimal1.add(decimal2).doubleValue();
    }

    public static SpannableString highlightSpan(Context mContext,
                                                int textAppearance, CharSequence text, String keyword, int option) {
        SpannableString result = SpannableString.valueOf(text);
        // Only the first occurrence is styled, and the span extends option characters past the
        // keyword, clamped to the end of the text. For example, "abcdef" with keyword "bc" and
        // option 2 styles indices 1 to 5, which is "bcde". Single-character text is left plain.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyword) && text.toString().contains(keyword) && text.length() > 1) {
            result.setSpan(new TextAppearanceSpan(mContext, textAppearance), text.toString().indexOf(keyword),
                    Math.min(text.toString().indexOf(keyword) + keyword.length() + option, text.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return result;
    }

    /**
     * 变色显示
     *
     * @param mContext       上下文对象
     * @param textAppearance 样式
     * @param text           文字
     * @param keyword        关键词
     * @return 特指文字
     */
    public static SpannableString highlightFirst(Context mContext,
                                                 int textAppearance, String text, String keyword) {
        SpannableString result = new SpannableString(text);
        // Unlike highlightSpan, the span covers exactly the first occurrence of keyword.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return result;
        } else if (text.length() > 1) {
            result.setSpan(new TextAppearanceSpan(mContext, textAppearance), text.indexOf(keyword),
                    (text.indexOf(keyword) + keyword.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return result;
    }

    /**
     * 用分隔符拼接列表，列表为空时返回空字符串
     */
    public static String joinList(List<String> vs, char c) {
        if (vs == null || vs.isEmpty()) {
            return "";
        }
        String result = vs.get(0);
        for (int i = 1; i < vs.size(); i++) {
            result += c;
            result += vs.get(i);
        }
        return result;
    }
    public static String joinArray(String[] vs, char c) {
        if (vs == null || vs.length == 0) {
            return "";
        }
        String result = vs[0];
        for (int i = 1; i < vs.length; i++) {
            result += c;
            result += vs[i];
        }
        return result;
    }
    public static String[] splitChars(String result,char spiltchar){
        if(!TextUtils.isEmpty(result)){
            // The separator is placed in a character class so a char such as '.' or '|' splits
            // literally. Trailing empty parts are dropped, so "a,b," yields two items.
            return result.split("["+spiltchar+"]");
        }
        return null;
    }
    /**
     * 判断jsonarray数据是否为空
     *
     * @param jsonArray
     * @return true:空，false:不为空
     */
    public static boolean isEmptyArray(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是手机号码
     *
     * @param cellphone
     * @return
     */
    public static boolean isPhoneNumber(String cellphone) {
        if (cellphone != null) {
            // Accepts a trimmed 11-digit string that starts with 1; shorter input is rejected
            // before the regex runs.
            String tmp = cellphone.trim();
            if (TextUtils.isEmpty(tmp)) {
                return false;
            } else if (tmp.length() < 11) {
                return false;
            } else {
                Pattern pattern = Pattern
                        .compile("^((1[0-9]))\\d{9}$");
                Matcher matcher = pattern.matcher(tmp);
                return matcher.matches();
            }
        } else {
            return false;
        }
    }

    public static boolean isDigits(String text) {
        // Null or empty text is rejected first, because the [0-9]* pattern would otherwise match
        // an empty string.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (TextUtils.isEmpty(text)) {
            return false;
        } else {
            if (pattern.matcher(text).matches()) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static int pxToSp(Context mContext, float pxValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Divides by scaledDensity, which includes the user's font scale, and rounds the same way
        // dpToPx does.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int spToPx(@NonNull Context context, float spValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (spValue * displayMetrics.scaledDensity + 0.5f);
    }
    public static String stripVersionParam(String url) {
        // Only http and https URLs are changed. The fixed parameter pair is removed wherever it
        // follows &, but when it follows ? it is removed only if it ends the URL.
        if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            if (url.contains("&version=643&fw=2")) {
                url = url.replace("&version=643&fw=2", "");
            } else if (url.endsWith("?version=643&fw=2")) {
                url = url.replace("?version=643&fw=2", "");
            }
        }
        return url;
    }
    public static String nullToEmpty(String uid) {
        return uid == null ? "" : uid;
    }
}
