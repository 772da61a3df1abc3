/*
 * Binds a list of 零元夺宝 goods to rows of the shared goods layout, reusing each row's views through
 * a ViewHolder kept in the row's tag. The screen sets the image loader and the click listener
 * after construction; until it does, photos are not loaded and button taps are dropped. Button
 * state, label and listener are all set again on every bind, so nothing from a recycled row's
 * earlier item survives.
 */
package com.allavio.android.app.adapter.sales;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.entity.sales.db.EntityDbInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the 零元夺宝 goods: photo, subject, price, coins put in and still needed, and the 投币
 * button, which goes to the screen as type 0 with the goods while coins are still needed.
 */
public class DbbyZeroAdapter extends BasicAdapter {

	/**
	 * Null after onDestory; getCount then reports 0, so the list shows empty.
	 */
	private List<EntityDbInfo> infos;

	private FinalBitmap bitmap;

	private OnItemClickTypeListener clickListener;

	public DbbyZeroAdapter(LayoutInflater inflater, List<EntityDbInfo> infos) {
		super(inflater, R.layout.item_make_goods_layout, new int[] { R.id.sales_jtmz_goodsImage,
				R.id.sales_jtmz_subject_text, R.id.sales_jtmz_price_text, R.id.sales_jtmz_count_text,
				R.id.sales_jtmz_select_btn });
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setClickListener(OnItemClickTypeListener listener) {
		this.clickListener = listener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the row root's own layout params from XML are not
			// applied.
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			// Indexes 0 to 4 follow the order of the id array given to the constructor: photo,
			// subject, price, coin count, button.
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.price = (TextView) convertView.findViewById(viewId[2]);
			holder.coins = (TextView) convertView.findViewById(viewId[3]);
			holder.toubi = (Button) convertView.findViewById(viewId[4]);
			// The row itself opens the goods, so the button must not take the row's focus.
			holder.toubi.setFocusable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityDbInfo info = infos.get(position);
		if (bitmap != null)
			bitmap.display(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		holder.price.setText("价值：￥" + info.getPrice());
		holder.coins.setText(Html.fromHtml("已投：<font color='#FF5B00'>" + info.getTbnum()
				+ "</font>币　还需：<font color='#FF5B00'>" + info.getNeed_coins() + "</font>币"));
		// Set on every bind because a recycled row may come from an item that was already put in;
		// isPuted true gives a disabled button reading 已投币.
		holder.toubi.setEnabled(!info.isPuted());
		holder.toubi.setText(info.isPuted() ? "已投币" : "投币");
		// A new listener per bind captures this row's final position and entity, so a recycled
		// button never reports the old item.
		holder.toubi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.Click(0, position, info);
			}
		});
		return convertView;
	}

	/**
	 * Drops list, loader and listener so the adapter holds no references after the screen ends.
	 */
	@Override
	public void onDestory() {
		super.onDestory();
		infos = null;
		bitmap = null;
		clickListener = null;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView coins;
		public Button toubi;
	}
}
