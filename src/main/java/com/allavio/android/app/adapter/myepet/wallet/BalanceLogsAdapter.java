/*
 * Binds balance change records to rows of five text fields, each copied straight from an
 * EntityBalanceLogInfo getter with no formatting. Rows are recycled through a ViewHolder stored in
 * the view tag.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.wallet.EntityBalanceLogInfo;

import java.util.List;

/**
 * 我的余额-余额变动记录：变动金额、变动后余额、操作人、时间、备注（同 MybalanceListAdapter 的条目）
 */
public class BalanceLogsAdapter extends BasicAdapter {

	private final int view = R.layout.item_mybalance_record_layout;
	/**
	 * Indexes 0 to 4 feed amount, temporary, acter, time and remark in getView, so this order must
	 * match the holder fields.
	 */
	private final int[] viewId = { R.id.change_money_text, R.id.water, R.id.user_text, R.id.happen_time,
			R.id.decribe };

	private List<EntityBalanceLogInfo> infos;

	public BalanceLogsAdapter(LayoutInflater inflater, List<EntityBalanceLogInfo> infos) {
		super(inflater);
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
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			// mInflater is the inflater held by BasicAdapter; inflating with a null root means the
			// list does not apply layout params from the row's root.
			contentView = mInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.amount = (TextView) contentView.findViewById(viewId[0]);
			holder.temporary = (TextView) contentView.findViewById(viewId[1]);
			holder.acter = (TextView) contentView.findViewById(viewId[2]);
			holder.time = (TextView) contentView.findViewById(viewId[3]);
			holder.remark = (TextView) contentView.findViewById(viewId[4]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		// Every field is set on each bind, so no recycled row keeps an old record's text.
		EntityBalanceLogInfo info = infos.get(position);
		holder.amount.setText(info.getAmount());
		holder.temporary.setText(info.getTemporary());
		holder.acter.setText(info.getActer());
		holder.time.setText(info.getActtime());
		holder.remark.setText(info.getRemark());
		return contentView;
	}

	private class ViewHolder {
		TextView amount, temporary, acter, time, remark;
	}
}
