/*
 * Keeps the older package's dialog type while inheriting everything from the base dialog; both
 * constructors just forward to it.
 */
package com.allavio.android.app.basic.api.util;

import android.content.Context;

/**
 * 旧版对话框基类：加载提示、提示文字、全屏宽高都沿用 base.basic.BasicDialog
 */
public abstract class BasicDialog extends com.allavio.android.app.base.basic.BasicDialog {

    public BasicDialog(Context context) {
        super(context);
    }

    public BasicDialog(Context context, int theme) {
        super(context, theme);
    }
}
