/*
 * Callback receiving the changed view and the text-change arguments s, start, before and count.
 */
package com.allavio.android.app.view.myedit.editview;

import android.view.View;

/**
 * MyEditView 内容改变的回调
 */
public interface EditTextChangeListener {
    void TextChanged(View view, CharSequence s, int start, int before, int count);
}
