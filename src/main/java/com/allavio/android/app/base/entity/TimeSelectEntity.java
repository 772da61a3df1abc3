/*
 * Fixed text row for the text adapter: the text is set once, the row never reports itself checked
 * and is always centered.
 */
package com.allavio.android.app.base.entity;

import android.view.Gravity;

import com.allavio.android.app.base.basic.adapter.TextAdapter;

/**
 * 底部选择弹窗中的一行文字选项
 */
public class TimeSelectEntity implements TextAdapter.ITextBean {

    private final String text;

    public TimeSelectEntity(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
