/*
 * Gets the list dialog together with the usual AdapterView click arguments, so the receiver can
 * close it.
 */
package com.allavio.android.app.view.dialog.list;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.basic.api.util.BasicDialog;

/**
 * 列表对话框的选项点击监听
 */
public interface OnListItemListener {
    void onItemClick(BasicDialog dialog, AdapterView<?> parent, View view, int position, long id);
}
