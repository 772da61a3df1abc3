/*
 * Builds a two-button confirm dialog whose button labels and click listeners are kept in fields
 * and attached to the builder only when show is called. The setters can therefore run in any order
 * before show, and any change takes effect at the next show.
 */
package com.allavio.android.app.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class OptionDialog extends AlertDialog.Builder {
	/*
	 * 确定按钮的点击事件
	 */
	private DialogInterface.OnClickListener sureListener;
	/*
	 * 取消按钮的点击事件
	 */
	private DialogInterface.OnClickListener cancelListener;

	/**
	 * Default labels, used unless the five-argument constructor or the text setters replace them.
	 */
	private String Sure = "确定";
	private String Cancel = "取消";

	public OptionDialog(Context context, String Title, String Msg) {
		super(context);
		setTitle(Title);
		setMessage(Msg);
	}

	public OptionDialog(Context context, String Title, String Msg,
			String surebtn, String cancelbtn) {
		super(context);
		setTitle(Title);
		setMessage(Msg);
		Sure = surebtn;
		Cancel = cancelbtn;

	}

	@Override
	public AlertDialog show() {
		this.setPositiveButton(Sure, sureListener);
		this.setNegativeButton(Cancel, cancelListener);
		return super.show();
	}

	/**
	 * 设置确定按钮的点击事件
	 * 
	 * @param sureListener
	 */
	public void setOnSureListener(DialogInterface.OnClickListener sureListener) {
		this.sureListener = sureListener;

	}

	/**
	 * 设置取消按钮的点击事件
	 * 
	 * @param cancelListener
	 */
	public void setOnCancelListener(DialogInterface.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;

	}

	/**
	 * 修改标题
	 * 
	 * @param title
	 */
	public void setTitles(String title) {
		// Null or empty titles are ignored and the current title is kept; setMsg follows the same
		// rule.
		if (title != null && !title.equals("")) {
			setTitle(title);
		}
	}

	/**
	 * 修改内容
	 * 
	 * @param msg
	 */
	public void setMsg(String msg) {
		if (msg != null && !"".equals(msg)) {
			setMessage(msg);
		}
	}

	/**
	 * 修改确定按钮文本
	 * 
	 * @param sureBtn
	 */
	public void setSurebtnText(String sureBtn) {
		Sure = sureBtn;
	}

	/**
	 * 修改取消按钮文本
	 * 
	 * @param canceleBtn
	 */
	public void setCancelebtnText(String canceleBtn) {
		Cancel = canceleBtn;
	}
}
