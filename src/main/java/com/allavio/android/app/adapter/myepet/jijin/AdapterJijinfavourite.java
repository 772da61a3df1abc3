/*
 * Binds a list of EntityEpetJijinGoods entries to a goods row layout that shows an image, the
 * subject and the buy time. The layout's format and quantity views are found but hidden. getView
 * reuses recycled rows through a ViewHolder stored with setTag.
 */
package com.allavio.android.app.adapter.myepet.jijin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinGoods;

import java.util.List;

public class AdapterJijinfavourite extends BitmapAdapter {
	private final int view = R.layout.item_epet_order_detial_goods_layout;
	/**
	 * Indexes 0 to 4 map to photo, subject, format, price and num.
	 */
	private final int viewId[] = { R.id.item_imageview_id, R.id.item_textview_id, R.id.item_format_id, R.id.item_price_id, R.id.item_number_id };
	private List<EntityEpetJijinGoods> infos;

	public AdapterJijinfavourite(LayoutInflater inflater, List<EntityEpetJijinGoods> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos==null ? 0 : infos.size();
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
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.format = (TextView) convertView.findViewById(viewId[2]);
			// Views are hidden only when the row is first inflated; recycled rows keep that state
			// because nothing later shows them again. INVISIBLE keeps the format view's space in
			// the layout, while GONE below removes the quantity view's space.
			holder.format.setVisibility(View.INVISIBLE);
			holder.price = (TextView) convertView.findViewById(viewId[3]);
			holder.num = (TextView) convertView.findViewById(viewId[4]);
			holder.num.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityEpetJijinGoods info = infos.get(position);
		holder.subject.setText(info.getSubject());
		// The view with the price id shows the buy time here.
		holder.price.setText(info.getBuyTime());
		// The image goes through the base class's DisPlayGoods with the entity's photo value.
		DisPlayGoods(holder.photo, info.getPhoto());
		return convertView;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView format;
		public TextView price;
		public TextView num;

	}

}
