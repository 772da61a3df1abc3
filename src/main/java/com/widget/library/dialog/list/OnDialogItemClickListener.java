package com.widget.library.dialog.list;

import android.view.View;
import android.widget.AdapterView;

import com.widget.library.BaseDialog;

/**
 * 列表框点击事件
 */

public interface OnDialogItemClickListener {
    /**
     * 列表项点击
     */
    void dialogItemClick(BaseDialog dialog, AdapterView<?> parent, View view, int position, long id);
}
