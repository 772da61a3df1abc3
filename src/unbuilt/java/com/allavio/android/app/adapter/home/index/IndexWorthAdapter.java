package com.allavio.android.app.adapter.home.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.index.EntityRecomGoods;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Cells of the home page's worth grid (IndexWorthView), on the photo/subject/price goods cell: the goods photo, square at the cell width,
 * its subject and price. The bitmap loader is set by the view before the grid shows.
 */
public class IndexWorthAdapter extends BasicAdapter {

	private List<EntityRecomGoods> infos;

	private FinalBitmap bitmap;

	private int itemWidth;

	public IndexWorthAdapter(LayoutInflater inflater, List<EntityRecomGoods> infos, int itemWidth) {
		super(inflater, R.layout.item_detial_goods_other_layout,
				new int[] { R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id });
		this.infos = infos;
		this.itemWidth = itemWidth;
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
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.price = (TextView) convertView.findViewById(viewId[2]);
			setLayout(holder.photo, itemWidth, itemWidth);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityRecomGoods info = infos.get(position);
		bitmap.display(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		holder.price.setText("￥" + info.getSale_price());
		return convertView;
	}

	@Override
	public void onDestory() {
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
