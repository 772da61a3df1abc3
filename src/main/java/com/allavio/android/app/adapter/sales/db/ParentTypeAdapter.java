/*
 * Shows parent category names in the single-choice dialog layout and marks the chosen one by
 * showing the check image. The tip view is hidden once at inflation, while name and check
 * visibility are set on every bind, so recycled rows never carry an earlier item's mark. A new
 * selection shows only after isCheck changes on the entities and the rows are bound again.
 */
package com.allavio.android.app.adapter.sales.db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.db.EntitydbTypeInfo;

import java.util.List;

/**
 * Parent categories of the 零元夺宝 selector: the name, with the check shown on the chosen one.
 */
public class ParentTypeAdapter extends BasicAdapter {

	private List<EntitydbTypeInfo> infos;

	public ParentTypeAdapter(LayoutInflater inflater, List<EntitydbTypeInfo> infos) {
		// Index 0 is the name text, 1 the tip and 2 the check image, matching the lookups in
		// getView.
		super(inflater, R.layout.item_dialog_single_list, new int[] { R.id.txt_single_content,
				R.id.txt_single_tip, R.id.check_single_list });
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getInflater().inflate(getView(), null);
			// Hidden only at inflation; no bind makes the tip visible again.
			convertView.findViewById(getViewId()[1]).setVisibility(View.GONE);
		}
		EntitydbTypeInfo info = infos.get(position);
		((TextView) convertView.findViewById(getViewId()[0])).setText(info.getName());
		((ImageView) convertView.findViewById(getViewId()[2])).setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public void onDestory() {
		// Clears the list before the base cleanup; getCount then reports 0.
		infos = null;
		super.onDestory();
	}
}
