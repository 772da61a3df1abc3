package com.allavio.android.app.view.dialog.list;

/**
 * 列表对话框的选项点击监听: onItemClick(BasicDialog, AdapterView, View, int, long)
 */
public interface DialogItemClickListener extends OnListItemListener {
}
