/*
 * Lists pay types in a BasicAdapter, each row showing an icon resource and a name taken from an
 * EntityPayforTypeInfo. getView reuses convertView when given one and caches its two child views
 * in a ViewHolder kept as the view's tag.
 */
package com.allavio.android.app.library.pay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.library.pay.entity.EntityPayforTypeInfo;
import com.allavio.android.user.R;

import java.util.List;

/**
 * 支付类别适配器
 */
public class AdapterPayforType extends BasicAdapter {

	private final int view = R.layout.adapter_pay_in_paytype;
	private final int[] viewid = { R.id.ico, R.id.content };
	class ViewHolder {
		public ImageView ico;
		public TextView content;
	}
	private List<EntityPayforTypeInfo> infos;

	public AdapterPayforType(LayoutInflater inflater, List<EntityPayforTypeInfo> infos) {
		super(inflater);
		this.infos = infos;

	}

	@Override
	public int getCount() {
		// A null list yields zero rows instead of failing.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			convertView = this.getInflater().inflate(view, null);
			viewholder = new ViewHolder();
			viewholder.ico = (ImageView) convertView.findViewById(viewid[0]);
			viewholder.content = (TextView) convertView
					.findViewById(viewid[1]);

			convertView.setTag(viewholder);
		} else {
			// A recycled view's tag is the ViewHolder stored when that view was first inflated.
			viewholder = (ViewHolder) convertView.getTag();
		}
		viewholder.ico.setImageResource(infos.get(position).getIco());
		viewholder.content.setText(infos.get(position).getName());
		return convertView;
	}

}
