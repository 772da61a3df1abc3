/*
 * Routes clicks on a list dialog's two buttons to onClickLeft and onClickRight, which by default
 * just dismiss the dialog. List taps arrive at onDialogListItemClick, which does nothing unless
 * overridden. The dialog must be supplied through setDialog before a button is clicked, as
 * DialogChoiceList does when it takes this listener.
 */
package com.allavio.android.app.dialog.dialog_list;

import android.view.View;
import android.widget.AdapterView;

import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class OnChoiceClickListener implements View.OnClickListener {
	private BasicDialog dialog = null;

	public void onClickLeft(View v, BasicDialog dialog) {
		dialog.dismiss();
	}

	public void onClickRight(View v, BasicDialog dialog) {
		dialog.dismiss();
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View v) {

		// Clicks on any other view id reach no handler and are only tracked.
		switch (v.getId()) {
			case R.id.dialog_button1: {
				onClickLeft(v, dialog);
			}
			break;
			case R.id.dialog_button2: {
				onClickRight(v, dialog);
			}
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * 设置当前正在使用的窗口
	 */
	public void setDialog(BasicDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * 当点击的是某列表项目的时候调用
	 */
	public void onDialogListItemClick(BasicDialog dialog, BasicAdapter adapter, AdapterView<?> parent, View view, int position, long id){
		
	}

}
