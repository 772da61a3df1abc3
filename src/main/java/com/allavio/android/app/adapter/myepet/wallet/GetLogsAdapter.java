/*
 * Shows withdrawal records as two text lines per row, built by string concatenation from an
 * EntityBalanceGetInfo and recycled through a ViewHolder.
 */
package com.allavio.android.app.adapter.myepet.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.wallet.EntityBalanceGetInfo;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 我的余额-提现记录：上行为申请时间和状态，下行为提现账户（EntityBalanceGetInfo.toString）和提现金额
 */
public class GetLogsAdapter extends BasicAdapter {

	private final int view = R.layout.adapter_balance_recores_layout_item1;
	/**
	 * Index 0 is the top line and index 1 the tip; both must be MyTextView, which provides
	 * setTextHtml.
	 */
	private final int[] viewId = { R.id.type_top, R.id.txt_tip };

	private List<EntityBalanceGetInfo> infos;

	public GetLogsAdapter(LayoutInflater inflater, List<EntityBalanceGetInfo> infos) {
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
			contentView = mInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.top = (MyTextView) contentView.findViewById(viewId[0]);
			holder.tip = (MyTextView) contentView.findViewById(viewId[1]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		EntityBalanceGetInfo info = infos.get(position);
		// Two spaces separate the apply time from the state on the top line.
		holder.top.setText(info.getAddtime() + "  " + info.getState());
		// The lower line is HTML: the entity's toString text, a <br/> break, then the label and
		// the amount, so a money value of 50 ends the text with "提现金额：50".
		holder.tip.setTextHtml(info.toString() + "<br/>提现金额：" + info.getMoney());
		return contentView;
	}

	private class ViewHolder {
		MyTextView top, tip;
	}
}
