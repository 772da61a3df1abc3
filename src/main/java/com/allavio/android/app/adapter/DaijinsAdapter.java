package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.DaijinInfo;

import java.util.List;

/**
 * Rows of the voucher-code list (DaijinPayActivity): code, validity and tip of each voucher. The
 * view id array holds, in order: code text, life text, tip text; the code text carries the entity
 * as its tag, which the screen reads on click.
 */
public class DaijinsAdapter extends BasicAdapter {

	private List<DaijinInfo> infos;

	public DaijinsAdapter(LayoutInflater inflater, int view, int[] viewId, List<DaijinInfo> infos) {
		super(inflater, view, viewId);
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
			holder.code = (TextView) convertView.findViewById(viewId[0]);
			holder.life = (TextView) convertView.findViewById(viewId[1]);
			holder.tip = (TextView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DaijinInfo info = infos.get(position);
		holder.code.setText(info.getCode());
		holder.code.setTag(info);
		holder.life.setText(info.getLife());
		holder.tip.setText(info.getTip());
		return convertView;
	}

	class ViewHolder {
		public TextView code;
		public TextView life;
		public TextView tip;
	}
}
