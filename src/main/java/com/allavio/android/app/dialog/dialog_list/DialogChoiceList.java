/*
 * Shows a titled list dialog with two buttons and an optional letter side bar for quick scrolling,
 * and forwards list taps and button clicks to one OnChoiceClickListener. The constructor sets the
 * listener before initViews, because initViews hands it to both buttons. The adapter is attached
 * last, and show does nothing until one is in place. dismiss drops the listener and adapter
 * references.
 */
package com.allavio.android.app.dialog.dialog_list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.adapter.index.onekey.AdapterOrderList;
import com.allavio.android.app.adapter.phone.AdapterPhoneList;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.widget.SideBar;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DialogChoiceList extends BasicDialog implements AdapterView.OnItemClickListener, SideBar.SideBarTouchListener {
	private TextView dialog_button1, dialog_button2;
	private OnChoiceClickListener onClickListener = null;
	protected BasicAdapter basicAdapter;
	private TextView txt_title;
	private ListView listView;
	private SideBar sidrbar;

	public DialogChoiceList(Context context, String title, BasicAdapter adapter, OnChoiceClickListener onClickListener) {
		super(context);
		// The listener must not be null, since setOnChoiceClickListener calls setDialog on it; it
		// must also be set before initViews so the buttons receive it.
		setOnChoiceClickListener(onClickListener);
		initViews(context);
		setTitle(title);
		setAdapter(adapter);
	}

	@Override
	public void dismiss() {
		// Clearing both references means later list taps skip the callback and a later show
		// returns without showing.
		onClickListener = null;
		basicAdapter = null;
		super.dismiss();
	}

	@Override
	protected void initViews(Context context) {
		super.initViews(context);
		this.setContentView(R.layout.dialog_list_layout);
		txt_title = findViewById(R.id.dialog_title_id);
		listView = findViewById(R.id.list_dialog_single_check);
		listView.setOnItemClickListener(this);
		listView.setDivider(null);
		sidrbar = findViewById(R.id.sidrbar);
		sidrbar.setTextView(findViewById(R.id.txtSlideBarFoucs));
		sidrbar.setOnTouchSlideBarListener(this);
		dialog_button1 = (TextView) findViewById(R.id.dialog_button1);
		dialog_button1.setOnClickListener(onClickListener);
		dialog_button2 = (TextView) findViewById(R.id.dialog_button2);
		dialog_button2.setOnClickListener(onClickListener);
	}

	public void setButtonText1(String txt_dialog_1) {
		dialog_button1.setText(txt_dialog_1);
	}

	@Override
	public void setTitle(CharSequence title) {
		// txt_title stays null until initViews has found the title view, so an earlier call
		// changes nothing.
		if (txt_title != null) {
			txt_title.setText(title);
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.onClickListener != null) {
			this.onClickListener.onDialogListItemClick(this, basicAdapter, parent, view, position, id);
		}
		SensorsDataAutoTrackHelper.trackListView(parent, view, position);
	}

	@Override
	public void onTouchingSlideBar(String word) {
		// The touched letter's first character is looked up through the adapter's section index,
		// so word must not be empty. Adapters other than the two indexed types leave position at
		// 0, which scrolls to the top. A result of -1 leaves the list where it is.
		if (basicAdapter != null) {
			int position = 0;
			if (basicAdapter instanceof AdapterOrderList) {
				position = ((AdapterOrderList) basicAdapter)
						.getPositionForSection(word.charAt(0));
			} else if (basicAdapter instanceof AdapterPhoneList) {
				position = ((AdapterPhoneList) basicAdapter)
						.getPositionForSection(word.charAt(0));
			}
			if (position != -1) {
				listView.setSelection(position);
			}
		}
	}

	public void setAdapter(BasicAdapter adapter) {
		// A null adapter, or a call made before initViews has found the list, is ignored and keeps
		// any previous adapter.
		if (adapter != null && listView != null) {
			this.basicAdapter = adapter;
			listView.setAdapter(adapter);
			// Only these two adapters can map letters to positions, so only they make the side bar
			// visible; otherwise it keeps its layout visibility.
			if (basicAdapter instanceof AdapterOrderList || basicAdapter instanceof AdapterPhoneList) {
				sidrbar.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setOnChoiceClickListener(OnChoiceClickListener onClickListener) {
		this.onClickListener = onClickListener;
		// Gives the listener a reference to this dialog so its button handlers can dismiss it.
		onClickListener.setDialog(this);
	}

	@Override
	public void show() {
		// Without an adapter the dialog is never shown, including after dismiss has cleared it.
		if (basicAdapter == null) {
			return;
		}
		super.show();
	}
}
