/*
 * Shows a titled list in a dialog whose rows come from the caller's adapter and whose taps go to
 * the caller's item listener; the dialog keeps no selection state of its own. The views are
 * created in onCreate, which then sizes the list and hands it the stored adapter and listener.
 */
package com.allavio.android.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.util.SystemUtil;

public class CustomSingleDialog extends Dialog {
	/*
	 * 单选列表弹出层Wiget
	 */
	private ListView DialogList;
	/*
	 * 弹出层标题
	 */
	private TextView dialogTitle;
	/*
	 * 标题
	 */
	private String Title;
	/*
	 * 数据列表适配器
	 */
	private BaseAdapter adapter;
	/*
	 * 列表Item点击事件监听器
	 */
	private AdapterView.OnItemClickListener itemClickListener;
	/*
	 * 上下文
	 */
	private Context context;

	/**
	 * Leaves the title, adapter and listener null, so the list shows no rows and taps do nothing.
	 */
	public CustomSingleDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CustomSingleDialog(Context context, String title,
			BaseAdapter adapter, AdapterView.OnItemClickListener itemClickListener) {
		super(context);
		this.Title = title;
		this.adapter = adapter;
		this.itemClickListener = itemClickListener;
		this.context = context;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_custom_dialog_layout);
		dialogTitle = (TextView) findViewById(R.id.check_dialog_title);
		DialogList = (ListView) findViewById(R.id.check_list);
		setLayout();
		dialogTitle.setText(Title);
		DialogList.setAdapter(adapter);
		DialogList.setOnItemClickListener(itemClickListener);
	}

	/**
	 * 设置样式
	 */
	private void setLayout() {
		// Divides before multiplying, so a width of 1080 gives 972, and 1075 gives 107 * 9 = 963;
		// this must run after the list is found in onCreate.
		int width = SystemUtil.getWindowWidth(context) / 10 * 9;
		DialogList.getLayoutParams().width = width;

	}
}
