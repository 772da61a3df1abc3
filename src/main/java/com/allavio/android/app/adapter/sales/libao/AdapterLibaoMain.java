/*
 * ListView adapter for the gift pack transfer list, showing an avatar and display name per entry.
 * A row whose info isOrder shows "NO." plus its turn number and hides the order button. Any other
 * row hides the number and shows the button, enabled according to isOrderEnable. Button taps reach
 * the BitmapAdapter click handler as OnAdapterClick code 0 with the row position.
 */
package com.allavio.android.app.adapter.sales.libao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;
import com.pay.library.R;

import java.util.List;

public class AdapterLibaoMain extends BitmapAdapter {
	private List<EntityLibaoturnInfo> infos;
	public int view = R.layout.layout_libao_list_turn_item;
	/**
	 * getView reads these ids by index: photo, name, transfer number, then order button.
	 */
	public int[] viewId = { R.id.item_imageview_id, R.id.item_textview_id, R.id.item_number_id,// 转让编号
			R.id.item_btn_id };

	public AdapterLibaoMain(LayoutInflater inflater, List<EntityLibaoturnInfo> newinfos) {
		super(inflater);
		this.infos = newinfos;
	}

	@Override
	public int getCount() {
		if (null == infos)
			return 0;
		return infos.size();
	}

	@Override
	public Object getItem(int postion) {
		return infos.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.name = (TextView) convertView.findViewById(viewId[1]);
			holder.num = (TextView) convertView.findViewById(viewId[2]);
			holder.btnOrder = (TextView) convertView.findViewById(viewId[3]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityLibaoturnInfo info = infos.get(position);
		DisPlayPhoto(holder.photo, info.getAvatar());
		holder.name.setText(info.getDisname());
		// Unlike the clearance category adapter, the name is enabled when the entry is ordered,
		// not when it is unselected.
		holder.name.setEnabled(info.isOrder());
		if (info.isOrder()) {
			holder.num.setVisibility(View.VISIBLE);
			// For example, a turn number of 12 shows as "NO.12". Text is also reset in the other
			// branch, because rows are reused.
			holder.num.setText("NO." + info.getTurn_num());
			holder.btnOrder.setVisibility(View.GONE);
		} else {
			holder.num.setVisibility(View.GONE);
			holder.num.setText("");
			holder.btnOrder.setVisibility(View.VISIBLE);
			holder.btnOrder.setEnabled(info.isOrderEnable());
		}
		// The listener is set on every bind so a recycled row reports its current position. While
		// the button is GONE it receives no taps.
		holder.btnOrder.setOnClickListener(new OnAdapterClick(0, position));
		return convertView;

	}

	class ViewHolder {
		public TextView name, btnOrder, num;
		public ImageView photo;
	}
}
