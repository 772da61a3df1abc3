/*
 * Single-line marquee text that keeps scrolling: TextView runs a marquee only while focused or
 * selected, so isFocused always claims focus, and a repeat limit of -1 repeats without end.
 */
package com.widget.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行跑马灯文字：选中（setSelected(true)）后不需焦点也滚动
 */
public class MarqueeText extends TextView {

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
