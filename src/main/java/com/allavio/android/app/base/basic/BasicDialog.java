/*
 * Dialog base that adds one progress dialog, a short toast helper, and helpers that size the
 * dialog to the screen dimensions kept in SystemConfig.
 */
package com.allavio.android.app.base.basic;

import android.content.Context;

import com.allavio.android.app.base.config.SystemConfig;
import com.widget.library.BaseDialog;
import com.widget.library.dialog.ProgressDialog;

/**
 * 对话框基类：加载提示、提示文字、全屏宽高
 */
public abstract class BasicDialog extends BaseDialog {

    private ProgressDialog progressDialog;

    public BasicDialog(Context context) {
        super(context);
    }

    public BasicDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setLoading() {
        // Cancel() clears the field first, so a new progress dialog is created on each call and at
        // most one is held.
        Cancel();
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.show();
    }

    /**
     * Dismisses and drops the held progress dialog; calling it when none is held does nothing.
     */
    public void Cancel() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean isHasInfos() {
        // The base answer is always false; subclasses can override it.
        return false;
    }

    protected void Toast(String content) {
        android.widget.Toast.makeText(getContext(), content, android.widget.Toast.LENGTH_SHORT).show();
    }

    public void setFull() {
        setFullWidth();
        setFullHeight();
    }

    public void setFullWidth() {
        setWidth(SystemConfig.getScreenW());
    }

    public void setFullHeight() {
        setHeight(SystemConfig.getScreenH());
    }
}
