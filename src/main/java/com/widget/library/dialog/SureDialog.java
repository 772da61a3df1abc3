/*
 * Single-button dialog from AlertDialog2 that can also show a head image.
 */
package com.widget.library.dialog;

import android.content.Context;
import android.view.View;

/**
 * 带头图的单按钮确认对话框
 */
public class SureDialog extends AlertDialog2 {

    public SureDialog(Context context, String content) {
        super(context, content);
    }

    /**
     * Setting a resource also makes imgHead visible, and nothing here hides it again.
     */
    public void setHeadImageResource(int resId) {
        imgHead.setImageResource(resId);
        imgHead.setVisibility(View.VISIBLE);
    }
}
