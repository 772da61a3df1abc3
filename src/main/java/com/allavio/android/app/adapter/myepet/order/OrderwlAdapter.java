/*
 * Binds a list of logistics tracking entries to rows that show each entry's time and its message,
 * with the message rendered from HTML. Rows are recycled through a ViewHolder kept in the view
 * tag, so the views are looked up only once per inflated row.
 */
package com.allavio.android.app.adapter.myepet.order;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.EntityOrderwlInfo;

import java.util.List;

/**
 * 订单跟踪的物流信息列表：每条显示时间和物流信息
 */
public class OrderwlAdapter extends BasicAdapter {

	private final int view = R.layout.item_logistics_info;
	/**
	 * Index 0 is the time view and index 1 the message view; getView depends on this order.
	 */
	private final int[] viewId = new int[] { R.id.txt_logistics_time, R.id.txt_logistics_info };

	private List<EntityOrderwlInfo> infos;

	public OrderwlAdapter(LayoutInflater inflater, List<EntityOrderwlInfo> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list asks for no rows and never reaches getItem,
		// which does not check for null.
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
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.time = (TextView) convertView.findViewById(viewId[0]);
			holder.msg = (TextView) convertView.findViewById(viewId[1]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityOrderwlInfo info = infos.get(position);
		holder.time.setText(info.getTime());
		holder.msg.setText(Html.fromHtml(info.getMsg()));
		return convertView;
	}

	private class ViewHolder {
		TextView time, msg;
	}
}
