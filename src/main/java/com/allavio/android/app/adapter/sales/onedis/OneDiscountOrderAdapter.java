/*
 * Binds 秒杀 ranking entries to rows of the order-detail goods layout, reusing views through a
 * ViewHolder kept in the row tag. The screen sets the image loader after construction; until it
 * does, no photos load. The third view of the layout carries the HTML tip in place of a price.
 * onDestory drops the list and loader, after which the list shows empty.
 */
package com.allavio.android.app.adapter.sales.onedis;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.onedis.EntityOneDisOrder;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the 秒杀 ranking: the user's photo, name and how many buys succeeded.
 */
public class OneDiscountOrderAdapter extends BasicAdapter {

	private List<EntityOneDisOrder> infos;

	private FinalBitmap bitmap;

	public OneDiscountOrderAdapter(LayoutInflater inflater, List<EntityOneDisOrder> infos) {
		// Index 0 is the photo, 1 the name view and 2 the price view, which here shows the buy
		// tip.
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
			holder.username = (TextView) convertView.findViewById(viewId[1]);
			holder.tip = (TextView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityOneDisOrder info = infos.get(position);
		if (bitmap != null)
			bitmap.display(holder.photo, info.getPhoto());
		holder.username.setText(info.getUsername());
		// The tip comes as HTML from the entity and is rendered through Html.fromHtml.
		holder.tip.setText(Html.fromHtml(info.getTip()));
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
		public TextView username;
		public TextView tip;
	}
}
