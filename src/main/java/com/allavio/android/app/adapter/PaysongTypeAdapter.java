/*
 * Binds a list of PaySongTypeInfo to rows built from the layout and id pair held in PublicDefine.
 * The first id shows the name and the second the tip. Row views are reused through a ViewHolder
 * kept as the row's tag, so every bind must set each view again.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.basic.util.PublicDefine;
import com.allavio.android.app.entity.PaySongTypeInfo;

import java.util.List;

/**
 * Rows of the delivery ways (PayTypeSettingActivity's "选择配送方式" dialog): name and, where the way has one, its tip, on the single-choice row layout of PublicDefine.
 */
public class PaysongTypeAdapter extends BasicAdapter {

	private List<PaySongTypeInfo> infos;

	public PaysongTypeAdapter(Context context, List<PaySongTypeInfo> infos) {
		// The layout and ids come from PublicDefine, so any row layout used there must still hold
		// TextViews at viewid[0] and viewid[1].
		super(LayoutInflater.from(context), context, PublicDefine.view, PublicDefine.viewid);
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.content = (TextView) convertView.findViewById(viewId[0]);
			holder.tip = (TextView) convertView.findViewById(viewId[1]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PaySongTypeInfo info = infos.get(position);
		holder.content.setText(info.getName());
		// Only null hides the tip: an empty string still shows the tip view, just with no text.
		// Both branches set visibility because a reused row may carry the other state.
		if (info.getTip() != null) {
			holder.tip.setVisibility(View.VISIBLE);
			holder.tip.setText(info.getTip());
		} else {
			holder.tip.setVisibility(View.GONE);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView content;
		public TextView tip;
	}
}
