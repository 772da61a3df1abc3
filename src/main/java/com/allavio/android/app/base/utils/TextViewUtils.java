/*
 * Null-tolerant helpers that put text, HTML, prices or a colour onto a view. The plain setters
 * leave the view untouched on empty input, while the "Concealable" variants hide the view with
 * GONE when the text is empty and make it VISIBLE again before setting non-empty text.
 */
package com.allavio.android.app.base.utils;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.allavio.android.app.base.widget.EpetMoneyView;

public class TextViewUtils {

    /**
     * 文本控件 赋文字
     *
     * @param textView
     * @param str
     */
    public static void showText(TextView textView, String str) {
        // On a null view or empty text nothing changes, so any earlier text stays shown.
        if (textView != null && !TextUtils.isEmpty(str)) {
            textView.setText(str);
        }
    }

    /**
     * 文本控件 赋文字  无内容影藏控件
     *
     * @param textView
     * @param str
     */
    public static void showConcealableText(TextView textView, String str) {
        if (textView != null) {
            if (!TextUtils.isEmpty(str)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(str);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 文本控件 赋文字  无内容影藏控件
     */
    public static void showConcealableHtmlText(TextView textView, String str) {
        if (textView != null) {
            if (!TextUtils.isEmpty(str)) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(Html.fromHtml(str));
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 文本控件 赋文字  无内容影藏控件
     */
    public static void showConcealablePriceText(EpetMoneyView textView, String str) {
        if (textView != null) {
            if (!TextUtils.isEmpty(str)) {
                // Adds two decimals only when there is no decimal point: "12" becomes "12.00",
                // while "12.5" is passed on unchanged.
                if (!str.contains(".")) {
                    str = str + ".00";
                }
                textView.setVisibility(View.VISIBLE);
                textView.setMoneyText(str);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 改变文字的颜色
     *
     * @param textView
     * @param color    例如#ff0000
     */
    public static void changeTextColor(TextView textView, String color) {
        if (textView != null && !TextUtils.isEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for a colour string it does not
            // recognise.
            textView.setTextColor(Color.parseColor(color));
        }

    }

}
