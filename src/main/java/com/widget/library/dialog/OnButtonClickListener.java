package com.widget.library.dialog;

/**
 * 对话框按钮点击
 */
public interface OnButtonClickListener extends OnDialogButtonListener {
}
