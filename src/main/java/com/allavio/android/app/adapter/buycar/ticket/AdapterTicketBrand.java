package com.allavio.android.app.adapter.buycar.ticket;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.ticket.EntityTicketBrandInfo;

import java.util.List;

/**
 * Rows of the brand-voucher list (ActivityTicketBrandPay): the voucher's description (DisStr, HTML)
 * and a check mark for the vouchers picked for payment. The list is the manager's own, so
 * notifyDataSetChanged shows its changes.
 */
public class AdapterTicketBrand extends BasicAdapter {

	private List<EntityTicketBrandInfo> infos;

	public AdapterTicketBrand(LayoutInflater inflater, List<EntityTicketBrandInfo> infos) {
		super(inflater, R.layout.item_dialog_single_list,
				new int[] { R.id.txt_single_content, R.id.txt_single_tip, R.id.check_single_list });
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
			holder.check = (ImageView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityTicketBrandInfo info = infos.get(position);
		holder.content.setText(Html.fromHtml(info.DisStr()));
		// DisStr already ends with the tip, so the tip line stays hidden.
		holder.tip.setVisibility(View.GONE);
		holder.check.setVisibility(info.isCheck() ? View.VISIBLE : View.GONE);
		return convertView;
	}

	class ViewHolder {
		public TextView content;
		public TextView tip;
		public ImageView check;
	}
}
