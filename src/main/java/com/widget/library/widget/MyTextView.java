/*
 * Text view with helpers for strike-through and underline, drawn through paint flags, plus HTML
 * text and visibility toggles.
 */
package com.widget.library.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 通用文本控件：删除线、下划线、HTML文本、显示隐藏
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 删除线（原价等） */
    public void setDelete(boolean delete) {
        // Sets or clears only the strike-through bit and leaves other paint flags as they were;
        // invalidate then redraws.
        if (delete) {
            getPaint().setFlags(getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            getPaint().setFlags(getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        getPaint().setAntiAlias(true);
        invalidate();
    }

    public boolean isDelete() {
        // Reads the bit from the paint, so it also reflects strike-through set outside setDelete.
        return (getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    public void setUnderLine() {
        // Only sets the bit. The underline stays until that paint flag is cleared.
        getPaint().setFlags(getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        getPaint().setAntiAlias(true);
        invalidate();
    }

    public void setTextHtml(String html) {
        // Null or empty input clears the text without calling the HTML parser.
        setText(TextUtils.isEmpty(html) ? "" : Html.fromHtml(html));
    }

    public void setGone() {
        setVisibility(GONE);
    }

    public void setVisible() {
        setVisibility(VISIBLE);
    }
}
