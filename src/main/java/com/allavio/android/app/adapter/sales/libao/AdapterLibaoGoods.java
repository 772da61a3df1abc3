/*
 * ListView adapter for gift pack goods, with each row a large photo and a caption over it. The
 * photo height comes from the constructor and is applied with setLayout when a row view is first
 * created. The caption background is made translucent at the same point. Each bind loads the photo
 * with DisPlayGoodsBig and sets the subject text.
 */
package com.allavio.android.app.adapter.sales.libao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.sales.libao.EntityLibaoGoods;
import com.pay.library.R;

import java.util.List;

public class AdapterLibaoGoods extends BitmapAdapter {
	private List<EntityLibaoGoods> infos;
	public final int view = R.layout.layout_libao_home_good_listitem;
	public final int[] viewId = new int[] { R.id.item_imageview_id, R.id.item_textview_id };
	// 物品图片高度
	private int goodsHeight = 240;

	public AdapterLibaoGoods(LayoutInflater inflater, List<EntityLibaoGoods> newGoodsInfos, int goodsHeight) {
		super(inflater);
		this.infos = newGoodsInfos;
		// Replaces the 240 default for every row, since this is the only constructor.
		this.goodsHeight = goodsHeight;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.content = (TextView) convertView.findViewById(viewId[1]);
			// Alpha 180 out of 255 leaves the caption background about 70 percent opaque.
			holder.content.getBackground().setAlpha(180);
			// The height is applied only at creation. Every row uses the same height, so a reused
			// view needs no reset.
			setLayout(holder.photo, goodsHeight);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The list is read twice by position here; it must not be null while rows are drawn.
		DisPlayGoodsBig(holder.photo, infos.get(position).getPhoto());
		holder.content.setText(infos.get(position).getSubject());
		return convertView;

	}

	class ViewHolder {
		public TextView content;
		public ImageView photo;
	}
}
