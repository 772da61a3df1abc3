/*
 * Builds a single-choice list alert that preselects the entry equal to a given string and passes
 * each tapped index to a listener without closing the dialog. show keeps the created dialog so
 * that cancle can close it later; before any show, cancle does nothing.
 */
package com.allavio.android.app.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class SingleSelectDialog extends AlertDialog.Builder {

	private Dialog dialog;

	private onSelectedListeren onselectedListeren;

	public SingleSelectDialog(Context context) {
		super(context);
	}

	public SingleSelectDialog(Context context, String title, String[] ems,
			String selected) {
		super(context);
		setTitle(title);
		initUI(ems, selected);
	}

	public void setOnselectedListeren(onSelectedListeren onselectedListeren) {
		this.onselectedListeren = onselectedListeren;
	}

	/**
	 * 初始化界面
	 * 
	 * @param ems
	 * @param selected
	 */
	private void initUI(String[] ems, String selected) {
		setIcon(android.R.drawable.ic_dialog_alert);
		setSingleChoiceItems(ems, getPosition(ems, selected),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// setOnselectedListeren must have been called before any tap; which is the
						// row index in ems.
						onselectedListeren.Checked(which);
					}
				});
	}

	/**
	 * 获取默认选中位置
	 * 
	 * @param ems
	 * @param selected
	 * @return
	 */
	private int getPosition(String[] ems, String selected) {
		// If nothing matches, including when selected is null, the first row stays preselected;
		// among duplicate matches the first one wins.
		int position = 0;
		for (int i = 0; i < ems.length; i++) {
			if (ems[i].equals(selected)) {
				position = i;
				break;
			}
		}
		return position;
	}

	@Override
	public AlertDialog show() {
		dialog = super.show();
		return (AlertDialog) dialog;
	}

	public void cancle() {
		if (dialog != null) {
			dialog.cancel();
		}
	}

	public interface onSelectedListeren {
		public void Checked(int position);
	}

}
