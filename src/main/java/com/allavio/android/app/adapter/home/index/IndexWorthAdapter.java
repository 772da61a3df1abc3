/*
 * Binds a list of EntityRecomGoods to grid cells, each showing a photo, a subject and a price
 * prefixed with ¥. A cell's views are looked up once, when it is inflated, and cached in a
 * ViewHolder kept as the view's tag, so rebinding a recycled cell only resets its content.
 * itemWidth is fixed at construction and passed to the base class's setLayout for the photo.
 * Photos load only after setBitmap has supplied a FinalBitmap; until then they are skipped.
 */
package com.allavio.android.app.adapter.home.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.index.EntityRecomGoods;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 首页超值商品格子：商品图（方形，边长为格子宽度）、名称、价格
 */
public class IndexWorthAdapter extends BasicAdapter {

	private final int view = R.layout.item_index_worth_layout;
	/**
	 * Indexes 0, 1 and 2 are read as photo, subject and price in getView, so reordering this array
	 * changes which view receives which value.
	 */
	private final int[] viewId = { R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id };

	private List<EntityRecomGoods> infos;
	private int itemWidth;
	private FinalBitmap bitmap;

	public IndexWorthAdapter(LayoutInflater inflater, List<EntityRecomGoods> infos, int itemWidth) {
		super(inflater);
		this.infos = infos;
		this.itemWidth = itemWidth;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getCount() {
		// A null list reports zero cells, so the grid never calls getItem or getView on it.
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
			contentView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) contentView.findViewById(viewId[0]);
			holder.subject = (TextView) contentView.findViewById(viewId[1]);
			holder.price = (TextView) contentView.findViewById(viewId[2]);
			// Applied only when a cell is first inflated; recycled cells keep the size they were
			// given then.
			setLayout(holder.photo, itemWidth);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		EntityRecomGoods info = infos.get(position);
		// With no loader set, the photo view is not touched for this position.
		if (bitmap != null) {
			bitmap.display(holder.photo, info.getPhoto());
		}
		holder.subject.setText(info.getSubject());
		// The raw value from getSale_price is appended to the ¥ sign with no formatting, e.g. 12.5
		// shows as ¥12.5.
		holder.price.setText("¥" + info.getSale_price());
		return contentView;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
	}
}
