/*
 * A navigation bar for clearance listings: a reason label and a list of clearance types, both
 * backed by a ClearManager. Clicking the label opens a SelectDialog of the manager's reasons,
 * handled by ClearDialogListener. Clicking a type that has sub-types opens a dialog handled by
 * ClearSubTypeListener, which gets this view and the position. Otherwise the ClearRefreshListener
 * receives the position, or -1 when there are no reasons. setManager must be called before any
 * click or refreshLabel, because those call getManager() without a null check.
 */
package com.allavio.android.app.view.activity.clear;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.adapter.sales.clear.ClearTypeAdapter;
import com.allavio.android.app.adapter.dialog.ClearSubTypeAdapter;
import com.allavio.android.app.util.AppLog;
import com.allavio.android.app.entity.sales.clear.EntityClearType;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.manager.sales.clear.ClearManager;
import com.allavio.android.app.manager.sales.clear.ClearRefreshListener;
import com.allavio.android.app.view.dialog.select.DialogItemClickListener;
import com.allavio.android.app.view.dialog.select.SelectDialog;

/**
 * 清仓时的导航view
 * 
 */
public class ClearSelectorView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Kept for building dialogs after init.
	 */
	private Context context = null;

	private LayoutInflater inflater = null;
	private TextView reasonText = null;
	private ListView listView = null;
	private ClearTypeAdapter adapter = null;

	private ClearManager manager = null;

	private ClearRefreshListener listener = null;

	// 对话Dialog
	private SelectDialog dialog = null;
	// 对话框的适配器
	private ClearSubTypeAdapter dialogAdapter = null;

	public ClearSelectorView(Context context) {
		super(context);
		init(context);
	}

	public ClearSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi(11)
	public ClearSelectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 初始化
	 * 
	 * @param context
	 */
	private void init(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_clear_selector_layout, this, true);
		reasonText = (TextView) findViewById(R.id.txtClearReson);
		reasonText.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.activity_listview_id);
		listView.setOnItemClickListener(this);

	}

	/**
	 * Returns null until setManager has been called.
	 */
	final ClearManager getManager() {
		return manager;
	}

	/**
	 * 刷新界面
	 * 
	 */
	public void refreshLabel() {
		if (adapter != null)
			adapter.notifyDataSetChanged();

		// A null checked reason leaves the label text as it was.
		EntityLabelKeyInfo info = getManager().getCheckedReason();
		if (info != null) {
			reasonText.setText(info.getLabel());
		}
	}

	/**
	 * 选择指定的position的项
	 * 
	 * @param position
	 */
	public void selectItem(int position) {
		if (listView != null) {
			// Simulates a click at position, so onItemClick runs as if the user tapped it. It
			// passes the first child view and its id, so the list must already have at least one
			// child laid out.
			listView.performItemClick(listView.getChildAt(0), position,
					listView.getChildAt(0).getId());
		} else {
			AppLog.log("ClearSelectorView.listView=null");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txtClearReson:
			// With no reasons, the dialog is skipped and -1 is reported instead.
			if (getManager().hasReasons()) {
				// Each click builds a new adapter and dialog and replaces the previous fields.
				dialogAdapter = new ClearSubTypeAdapter(inflater, getManager()
						.getReasons());
				dialog = new SelectDialog(context, "选择类型", dialogAdapter,
						dialogListener);
				dialog.show();
			} else {
				if (listener != null) {
					listener.onRefreshType(-1);
				} else {
					AppLog.log("ClearSelectorView.onRefreshType：请设置监听");
				}
			}

			break;
		default:
			break;
		}
	}

	// 对话框选择项变化时的监听器
	private DialogItemClickListener dialogListener = new ClearDialogListener(
			this);

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes getClearTypes(), the same list that setManager gave the adapter.
		EntityClearType type = getManager().getClearTypes().get(position);
		if (type.isHasInfos()) {
			// 有内容
			dialogAdapter = new ClearSubTypeAdapter(inflater, type.getTypes());
			dialog = new SelectDialog(context, "选择" + type.getCatename(),
					dialogAdapter, new ClearSubTypeListener(this, position));
			dialog.show();

		} else {
			// 无内容
			if (listener != null) {
				// Types without sub-types report their list position directly.
				listener.onRefreshType(position);
			} else {
				AppLog.log("ClearSelectorView.onRefreshType：请设置监听");
			}

		}
	}

	/**
	 * 设置管理器
	 * 
	 * @param manager
	 */
	public void setManager(ClearManager manager) {
		this.manager = manager;
		// Calling setManager again replaces the adapter with one over the new manager's types.
		adapter = new ClearTypeAdapter(inflater, manager.getClearTypes());
		listView.setAdapter(adapter);
	}

	/**
	 * 设置界面变化监听
	 * 
	 * @param listener
	 */
	public void setOnActivityListener(ClearRefreshListener listener) {
		this.listener = listener;
	}
}
