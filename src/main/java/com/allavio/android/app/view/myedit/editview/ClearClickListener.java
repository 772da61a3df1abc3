/*
 * Click listener that empties MyEditView's editText by setting empty text; the clicked view itself
 * is ignored.
 */
package com.allavio.android.app.view.myedit.editview;

import android.view.View;

/**
 * MyEditView 清除按钮: 清空输入内容
 */
class ClearClickListener implements View.OnClickListener {
    private final MyEditView editView;

    ClearClickListener(MyEditView editView) {
        this.editView = editView;
    }

    @Override
    public void onClick(View v) {
        editView.editText.setText("");
    }
}
