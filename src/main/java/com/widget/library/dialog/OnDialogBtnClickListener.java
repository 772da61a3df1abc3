package com.widget.library.dialog;

import android.view.View;

import com.widget.library.BaseDialog;

/***********
 * 
 * 
 * dialog 点击回调
 ********/

public interface OnDialogBtnClickListener {
	/***
	 * 点击dialog 回调
	 * 
	 * @param dia
	 *            当前dialog 对象
	 * @param v
	 *            当前点击的按钮、控件
	 * @return void
	 */
	void clickDialogButton(BaseDialog dia, View v);
}
