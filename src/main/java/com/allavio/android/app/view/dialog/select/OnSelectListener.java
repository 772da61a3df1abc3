/*
 * In SelectDialog and AlertMessageDialog it runs after the dialog is dismissed, with the clicked
 * button.
 */
package com.allavio.android.app.view.dialog.select;

import android.view.View;

import com.allavio.android.app.basic.api.util.BasicDialog;

/**
 * 选择对话框按钮的点击监听
 */
public interface OnSelectListener {
    void Click(BasicDialog dialog, View view);
}
