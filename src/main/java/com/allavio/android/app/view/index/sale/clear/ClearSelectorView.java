/*
 * Selector panel with a list of clear types and a tappable reason label, both backed by a
 * ManagerClearGoods that must be passed to setManager before any tap. Tapping a type opens a
 * dialog of its child options when the type already holds them; otherwise it asks the activity
 * listener to fetch them. Tapping the reason label works the same way with the reason list. Each
 * choice is written back to the manager, and then the type list or the reason label is refreshed.
 */
package com.allavio.android.app.view.index.sale.clear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.allavio.android.app.adapter.sales.clear.AdapterClearType;
import com.allavio.android.app.base.basic.BasicDialog;
import com.allavio.android.app.base.basic.adapter.AdapterSingleList;
import com.allavio.android.app.base.dialog.DialogSingleList;
import com.allavio.android.app.base.ui.BaseLinearLayout;
import com.allavio.android.app.entity.sales.clear.EntityClearType;
import com.allavio.android.app.manager.sale.clear.ManagerClearGoods;
import com.allavio.android.app.manager.sale.clear.OnClearActivityListener;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClearSelectorView extends BaseLinearLayout implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	private AdapterClearType adapterType;
	private AdapterSingleList adapterSingleList;
	private AdapterSingleList singleListResons;
	private DialogSingleList dialogSingleList;

	private OnClearActivityListener activityListener;
	private TextView txtClearReson;

	private ListView listView;

	private ManagerClearGoods manager;

	/**
	 * One listener is shared by every reason dialog. It dismisses the dialog, stores the picked
	 * index as the manager's checked reason and shows the manager's label for it, so the label
	 * reflects what the manager resolves rather than the row text.
	 */
	private DialogSingleList.OnItemClickListener selectReson = new DialogSingleList.OnItemClickListener() {

		@Override
		public void DialogListItemClick(BasicDialog dialog, AdapterView<?> parent,
				View view, int position, long id) {
			dialog.dismiss();
			getManager().setCheckedReson(position);
			txtClearReson.setText(getManager().getCheckedReasonLabel());
		}

		@Override
		public void DialogDismiss(BasicDialog dialog) {

		}
	};

	public ClearSelectorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	public ClearSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ClearSelectorView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Returns null until setManager is called, and the click handlers use it without a check.
	 */
	private ManagerClearGoods getManager() {
		return manager;
	}

	@Override
	public void initViews(Context context) {
		super.initViews(context);
		inflater.inflate(R.layout.view_clear_selector, this, true);

		txtClearReson = (TextView) this.findViewById(R.id.clear_reason);
		txtClearReson.setOnClickListener(this);

		listView = (ListView) this.findViewById(R.id.activity_listview_id);
		listView.setOnItemClickListener(this);

	}

	public void notifyDataSetChanged() {
		if (null != adapterType) {
			adapterType.notifyDataSetChanged();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_reason:// 选择理由

			// When reasons are present, the adapter is refilled from the manager before a fresh
			// dialog is shown. Otherwise no dialog opens on this tap and only httpGetGroup is
			// called.
			if (getManager().isHasResons()) {
				singleListResons.setInfos(getManager().getResons());
				dialogSingleList = new DialogSingleList(context, "选择类型",
						singleListResons, selectReson);
				dialogSingleList.show();
			} else {// 需要请求数据
				if (null != activityListener) {
					activityListener.httpGetGroup();
				}
			}

			break;
		default:
			break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Simulates a tap on the given row, passing the first visible child as the view and its id,
	 * which are only forwarded to tracking. The list therefore needs at least one laid-out child.
	 */
	public void onItemClick(int position) {
		if (null != listView) {
			listView.performItemClick(listView.getChildAt(0), position,
					listView.getChildAt(0).getId());
		}
	}

	/**
	 * Builds both adapters from the manager's current lists and attaches the type adapter; this
	 * must run after initViews so that the list exists.
	 */
	public void setManager(ManagerClearGoods manager) {
		this.manager = manager;
		singleListResons = new AdapterSingleList(inflater, manager.getResons());
		adapterType = new AdapterClearType(inflater, manager.getTypes());
		listView.setAdapter(adapterType);
	}

	public void setOnActivityListener(OnClearActivityListener activityListener) {
		this.activityListener = activityListener;
	}

	@Override
	@SensorsDataInstrumented
	public void onItemClick(AdapterView<?> adapterView, View view, final int position,
			long id) {
		// position indexes the manager's type list directly, which matches the adapter because the
		// adapter was built from that same list.
		final EntityClearType type = getManager().getTypes().get(position);
		if (type.isHasInfos()) {
			adapterSingleList = new AdapterSingleList(inflater, type.getTypes());
			dialogSingleList = new DialogSingleList(context, "选择"
					+ type.getCatename(), adapterSingleList,
					new DialogSingleList.OnItemClickListener() {

						@Override
						public void DialogListItemClick(BasicDialog dialog,
								AdapterView<?> parent, View view, int childPosition, long id) {
							dialog.dismiss();
							// The outer position is captured, so the child choice is stored
							// against the type that was tapped.
							getManager().setCheckedTypeChild(position, childPosition);
							notifyDataSetChanged();
						}

						@Override
						public void DialogDismiss(BasicDialog dialog) {

						}
					});
			dialogSingleList.show();

		} else { // 需要请求下级分类
			if (null != activityListener) {
				activityListener.httpGetChild(position);
			}
		}
		SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
	}
}
