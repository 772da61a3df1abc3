/*
 * Binds 秒杀 records to rows of the order-detail goods layout, reusing views through a ViewHolder in
 * the row tag. The screen sets the image loader after construction; photos are skipped while it is
 * null. Subject and price are set on every bind, and onDestory drops the list and loader so later
 * counts are 0.
 */
package com.allavio.android.app.adapter.sales.onedis;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.onedis.EntityOnedisRecorf;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of all 秒杀 records: photo, subject and price (the row opens the goods).
 */
public class OneDiscountRecordAdapter extends BasicAdapter {

	private List<EntityOnedisRecorf> infos;

	private FinalBitmap bitmap;

	public OneDiscountRecordAdapter(LayoutInflater inflater, List<EntityOnedisRecorf> infos) {
		// Same layout and ids as the ranking rows: photo, name text, price text.
		super(inflater, R.layout.item_orderdetial_goods_layout, new int[] { R.id.order_detial_goods_photo,
				R.id.order_detial_goodsname, R.id.order_detial_goods_price });
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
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
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.price = (TextView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityOnedisRecorf info = infos.get(position);
		if (bitmap != null)
			bitmap.display(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		// The price is shown as plain text after a yuan sign; a price of 9.9 reads ￥9.9.
		holder.price.setText("￥" + info.getPrice());
		return convertView;
	}

	@Override
	public void onDestory() {
		// Clears list and loader; getCount then reports 0.
		super.onDestory();
		infos = null;
		bitmap = null;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
	}
}
