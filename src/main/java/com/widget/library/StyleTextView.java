/*
 * Builds styled text through a Styler that wraps a SpannableStringBuilder and writes it to the
 * owning view after each change, starting from creation. The Styler-returning methods of the view
 * all start a new Styler from the given string, not from the text already shown. Part lookups
 * share a cursor, so repeated calls on the same part style successive occurrences, and the price
 * helpers split a price string around its decimal point.
 */
package com.widget.library;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 分段样式文本（价格等）：先设文本，再按片段设字号、颜色，链式调用
 */
public class StyleTextView extends TextView {

    public StyleTextView(Context context) {
        super(context);
    }

    public StyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This and the next three methods do the same thing; creating the Styler already replaces the
     * view's text.
     */
    public Styler setStyledText(String text) {
        return new Styler(text);
    }

    public Styler startText(String text) {
        return new Styler(text);
    }

    public Styler withText(String text) {
        return new Styler(text);
    }

    public Styler setFullText(String text) {
        return new Styler(text);
    }

    /** 先显示纯文本，再由 styleContent 开始分段样式 */
    public StyleTextView setContent(String text) {
        // The returned view lets the caller chain styleContent, which needs the text passed again
        // because a Styler starts from its own string.
        setText(text);
        return this;
    }

    /** dip 为 false 时片段字号按像素 */
    public Styler styleContent(String text, boolean dip) {
        Styler styler = new Styler(text);
        // The flag affects only setPartSize and the methods built on it; addText always uses dp
        // and appendStyled takes its own flag.
        styler.dip = dip;
        return styler;
    }

    /** 价格文本，没有货币符号时补上"¥" */
    public Styler setPriceText(String price) {
        String text = price == null ? "" : price;
        // Either width of yen sign counts: "12.5" becomes "¥12.5", "￥3" stays as it is, and null
        // becomes "¥".
        if (!text.startsWith("¥") && !text.startsWith("￥")) {
            text = "¥" + text;
        }
        return new Styler(text);
    }

    /** "¥12.50" → "12" */
    public String getIntegerPart(String price) {
        String value = stripCurrency(price);
        int dot = value.indexOf('.');
        // A price with no dot is all integer part: "12" gives "12".
        return dot < 0 ? value : value.substring(0, dot);
    }

    /** "¥12.50" → ".50"，没有小数时为空 */
    public String getDecimalPart(String price) {
        String value = stripCurrency(price);
        int dot = value.indexOf('.');
        return dot < 0 ? "" : value.substring(dot);
    }

    private static String stripCurrency(String price) {
        if (price == null) {
            return "";
        }
        // Whitespace is trimmed before the symbols are stripped, and any number of leading symbols
        // go: " ¥¥7.05 " becomes "7.05", giving "7" and ".05".
        String value = price.trim();
        while (value.startsWith("¥") || value.startsWith("￥")) {
            value = value.substring(1);
        }
        return value;
    }

    /** 每一步立即显示到控件上，apply / commit 只是结束链式调用 */
    public class Styler {
        private final SpannableStringBuilder builder;
        /**
         * Builder index where the next part lookup starts; find advances it and addText shifts it
         * past inserted text.
         */
        private int searchFrom = 0;
        private boolean dip = true;

        Styler(String text) {
            builder = new SpannableStringBuilder(text == null ? "" : text);
            // Shown at once so the view holds the text even if no style call follows.
            show();
        }

        /** 依次查找片段，从上一个片段之后开始，找不到再从头找 */
        private int find(String part) {
            if (TextUtils.isEmpty(part)) {
                // An empty or null part is never found and leaves the cursor where it was.
                return -1;
            }
            String text = builder.toString();
            // Example on "12.12": find("12") gives 0 and moves the cursor to 2, the next gives 3
            // and moves it to 5, and a third finds nothing after 5 and wraps back to 0.
            int start = text.indexOf(part, searchFrom);
            if (start < 0) {
                start = text.indexOf(part);
            }
            if (start >= 0) {
                searchFrom = start + part.length();
            }
            return start;
        }

        public Styler setPartSize(String part, int sizeDp) {
            int start = find(part);
            if (start >= 0) {
                builder.setSpan(new AbsoluteSizeSpan(sizeDp, dip), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                show();
            }
            return this;
        }

        public Styler partSize(String part, int size) {
            return setPartSize(part, size);
        }

        /** 片段设字号与颜色 */
        public Styler setPartStyle(String part, int sizeDp, int color) {
            int start = find(part);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The cursor is put back on this occurrence so that setPartSize's own find lands
                // on the same text rather than the next occurrence; setPartSize also shows the
                // colored text.
                searchFrom = start;
            }
            return setPartSize(part, sizeDp);
        }

        /** 片段只设颜色 */
        public Styler setPartColor(String part, int color) {
            int start = find(part);
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                show();
            }
            return this;
        }

        public Styler setPartTextSize(String part, int sizeDp) {
            return setPartSize(part, sizeDp);
        }

        /** 在文本前加一段指定字号的文字（如货币符号） */
        public Styler addText(String text, int sizeDp) {
            if (!TextUtils.isEmpty(text)) {
                builder.insert(0, text);
                builder.setSpan(new AbsoluteSizeSpan(sizeDp, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Keeps the cursor on the same character now that the text moved right: a cursor
                // at 3 becomes 4 after inserting "¥".
                searchFrom += text.length();
                show();
            }
            return this;
        }

        /** 在文本后追加一段带字号、颜色、粗体的文字；dip 为 false 时字号按像素 */
        public Styler appendStyled(String text, int size, int color, boolean bold, boolean dip) {
            if (!TextUtils.isEmpty(text)) {
                // Appended text lies after every earlier part, so the cursor is left unchanged.
                int start = builder.length();
                builder.append(text);
                int end = builder.length();
                builder.setSpan(new AbsoluteSizeSpan(size, dip), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (bold) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                show();
            }
            return this;
        }

        /** 片段加粗（bold 为 false 时不变） */
        public Styler addStyledText(String part, boolean bold) {
            // find runs even when bold is false, so the cursor still advances past this part.
            int start = find(part);
            if (start >= 0 && bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                show();
            }
            return this;
        }

        public void apply() {
            // The text is already shown after each change; apply and commit only show it once
            // more.
            show();
        }

        public void commit() {
            show();
        }

        private void show() {
            setText(builder);
        }
    }
}
