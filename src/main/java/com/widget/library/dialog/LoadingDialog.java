/*
 * A ProgressDialog subclass that adds nothing; it only forwards the context.
 */
package com.widget.library.dialog;

import android.content.Context;

/**
 * 加载中对话框
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
