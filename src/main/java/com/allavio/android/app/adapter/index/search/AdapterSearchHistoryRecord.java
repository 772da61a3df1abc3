/*
 * Shows a list of keyword entries as rows, creating a view for each row from one layout and
 * reusing rows the list recycles. Each new row looks up its three child views in the order given
 * by viewid and keeps them in a ViewHolder stored as the row's tag, so a reused row skips the
 * lookups. On each bind the row shows the entry's content, and its button gets an OnAdapterClick
 * built from 0 and the row's position.
 */
package com.allavio.android.app.adapter.index.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.goods.list.entity.EntityKeyWordInfo;
import com.allavio.android.user.R;

import java.util.List;

public class AdapterSearchHistoryRecord extends BasicAdapter {
	private List<EntityKeyWordInfo> allInfos;
	private final int view = R.layout.item_search_history_record;
	/**
	 * The order matters: getView takes these ids with a running index and assigns them to content,
	 * time and button in that order.
	 */
	private final int[] viewid = new int[] { R.id.keyword,
			R.id.left, R.id.item_delete_button_id };

	public AdapterSearchHistoryRecord(LayoutInflater inflater,
			List<EntityKeyWordInfo> infos) {
		super(inflater);
		this.allInfos = infos;
	}

	public int getCount() {
		// A null list counts as an empty one.
		return allInfos == null ? 0 : allInfos.size();
	}

	public EntityKeyWordInfo getItem(int position) {
		return allInfos.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		int index;
		if (convertView == null) {
			index = 0;
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.content = (TextView) convertView
					.findViewById(viewid[index++]);
			holder.time = (TextView) convertView.findViewById(viewid[index++]);
			// Hidden only once, when the row is created; nothing shows it again, so reused rows
			// stay hidden too.
			holder.time.setVisibility(View.GONE);
			holder.button = (ImageButton) convertView
					.findViewById(viewid[index++]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.content.setText(allInfos.get(position).getContent());
		// A new listener is set on every bind, so a reused row reports the position it shows now,
		// not the one it first showed.
		holder.button.setOnClickListener(new OnAdapterClick(0, position));
		return convertView;
	}

	class ViewHolder {
		public TextView content;
		public TextView time;
		public ImageButton button;
	}
}
