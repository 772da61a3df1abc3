/*
 * Two-button prompt that hands its content, button names and click listeners to ConfirmDialog
 * unchanged, right button before left.
 */
package com.widget.library.dialog;

import android.content.Context;

/**
 * 两个按钮的提示对话框
 */
public class MessageDialog extends ConfirmDialog {

    public MessageDialog(Context context, String content, String rightName, String leftName,
                         OnDialogButtonListener rightClickListener, OnDialogButtonListener leftClickListener) {
        super(context, content, rightName, leftName, rightClickListener, leftClickListener);
    }
}
