/*
 * Callback for a dialog button click that receives the dialog and the clicked view, so one
 * listener can act on either.
 */
package com.widget.library.dialog;

import android.view.View;

import com.widget.library.BaseDialog;

public interface OnDialogButtonListener {
    void clickDialogButton(BaseDialog dialog, View v);
}
