/*
 * Thin wrapper over EditDialog that renames its text setter and listener setter; both calls pass
 * straight through to the parent.
 */
package com.widget.library.dialog;

import android.content.Context;

/**
 * 输入对话框（如输入数量）
 */
public class InputDialog extends EditDialog {

    public interface OnEditInputListener extends EditDialog.OnEditInputListener {
    }

    public InputDialog(Context context, String title) {
        super(context, title);
    }

    public void setEditText(String text) {
        setText(text);
    }

    /**
     * Accepts only this subtype of the parent listener.
     */
    public void setOnEditInputListener(OnEditInputListener listener) {
        setListener(listener);
    }
}
