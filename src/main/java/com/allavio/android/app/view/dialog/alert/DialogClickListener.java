package com.allavio.android.app.view.dialog.alert;

import com.allavio.android.app.view.dialog.select.OnSelectListener;

/**
 * 对话框按钮的点击监听: Click(BasicDialog, View)
 */
public interface DialogClickListener extends OnSelectListener {
}
