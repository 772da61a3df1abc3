/*
 * Adapts one upload-method label to TextAdapter's item interface, with fixed display settings.
 */
package com.allavio.android.user.entity.time;

import android.view.Gravity;

import com.allavio.android.app.base.basic.adapter.TextAdapter;

/**
 * 时光相册“选择上传方式”列表中的一项（居中显示的文字）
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
        // Always false, so no option is ever drawn as selected.
        return false;
    }

    @Override
    public int getGravity() {
        // Every option is drawn centered.
        return Gravity.CENTER;
    }
}
