/*
 * Shows child category names in the single-choice dialog row layout with that layout's tip and
 * check views hidden. It keeps no holder: each bind looks the text view up again by id, and the
 * list is cleared in onDestory.
 */
package com.allavio.android.app.adapter.sales.db;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.db.EntitydbTypeChild;

import java.util.List;

/**
 * Child categories of the chosen parent in the 零元夺宝 selector: the name (a row chooses it).
 */
public class ChildTypeAdapter extends BasicAdapter {

	private List<EntitydbTypeChild> infos;

	public ChildTypeAdapter(LayoutInflater inflater, List<EntitydbTypeChild> infos) {
		// Index 0 is the name text, 1 the tip and 2 the check; only index 0 is ever filled.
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
			// Tip and check are hidden once, when the row is inflated; recycled rows keep that
			// state because no bind shows them again.
			convertView.findViewById(getViewId()[1]).setVisibility(View.GONE);
			convertView.findViewById(getViewId()[2]).setVisibility(View.GONE);
		}
		((TextView) convertView.findViewById(getViewId()[0])).setText(infos.get(position).getName());
		return convertView;
	}

	@Override
	public void onDestory() {
		// The list is cleared before the base cleanup runs, the reverse of the goods adapters'
		// order; getCount then reports 0.
		infos = null;
		super.onDestory();
	}
}
