/*
 * Shows a string with one span on each occurrence of a given part, a dp text size or a color
 * depending on the method. A factory makes a new span for every match because setting a span
 * object that is already attached only moves it, which would leave just the last occurrence
 * styled.
 */
package com.widget.library;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文本中指定片段（每次出现）单独设字号或颜色
 */
public class AssStyleTextView extends TextView {

    public AssStyleTextView(Context context) {
        super(context);
    }

    public AssStyleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AssStyleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextAssSize(String text, String part, int sizeDp) {
        setAssText(text, part, new SpanFactory() {
            @Override
            public Object create() {
                // The true flag reads the size as dp rather than pixels.
                return new AbsoluteSizeSpan(sizeDp, true);
            }
        });
    }

    public void setTextAssColor(String text, String part, int color) {
        setAssText(text, part, new SpanFactory() {
            @Override
            public Object create() {
                return new ForegroundColorSpan(color);
            }
        });
    }

    private void setAssText(String text, String part, SpanFactory factory) {
        // Null text is shown as empty, and an empty or null part shows the text with no spans.
        String value = text == null ? "" : text;
        SpannableString spannable = new SpannableString(value);
        if (!TextUtils.isEmpty(part)) {
            int start = value.indexOf(part);
            while (start >= 0) {
                spannable.setSpan(factory.create(), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the match, so matches never overlap: "aaa" with part
                // "aa" styles only the first two characters.
                start = value.indexOf(part, start + part.length());
            }
        }
        setText(spannable);
    }

    private interface SpanFactory {
        Object create();
    }
}
