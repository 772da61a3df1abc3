package com.allavio.android.app.view.dialog.listener;

import com.allavio.android.app.view.dialog.select.OnSelectListener;

/**
 * 对话框按钮的点击监听: Click(BasicDialog, View)
 */
public interface OnDialogClickListener extends OnSelectListener {
}
