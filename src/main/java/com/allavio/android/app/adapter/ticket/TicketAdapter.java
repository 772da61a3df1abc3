/*
 * Binds usable vouchers to text rows showing code, validity and tip, reusing views through a
 * ViewHolder in the row tag. It sets no listeners and loads no images, so choosing a voucher is
 * left to the list's item click. A null list shows as empty.
 */
package com.allavio.android.app.adapter.ticket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.ticket.EntityTicketInfo;

import java.util.List;

/**
 * Rows of the usable-voucher list (ActivityTicketPay): code, validity and tip of each voucher, on
 * the same row layout as the older voucher screen's DaijinsAdapter.
 */
public class TicketAdapter extends BasicAdapter {

	private List<EntityTicketInfo> infos;

	public TicketAdapter(LayoutInflater inflater, List<EntityTicketInfo> infos) {
		// Index 0 is the code, 1 the validity and 2 the tip, read back in that order in getView.
		super(inflater, R.layout.item_daijin_layout,
				new int[] { R.id.dj_code_text, R.id.dj_life_text, R.id.dj_tip_text });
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
			// Inflated with a null parent, so the row root's XML layout params are not applied.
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
		// All three texts are set on every bind, so a recycled row never shows an earlier
		// voucher's values.
		EntityTicketInfo info = infos.get(position);
		holder.code.setText(info.getCode());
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
