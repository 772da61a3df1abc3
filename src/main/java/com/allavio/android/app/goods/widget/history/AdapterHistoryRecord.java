/*
 * Feeds a ListView with browsing-history goods, where each row shows an image, a subject and a
 * price prefixed with ¥. Rows are reused: getView inflates a row once, keeps its three child views
 * in a holder stored as the row's tag, and refills them on every call. The constructor keeps the
 * list it is given by reference, so the owner can change that list and call notifyDataSetChanged,
 * and onDestory empties that same list.
 */
package com.allavio.android.app.goods.widget.history;

import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.goods.R;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterHistoryRecord extends BasicAdapter{
	class holder{
		public ImageView photo;//商品图片
		public TextView subject;//商品描述
		public TextView Gprice;//商品价格
	}

	// 数据源
	private List<EntityGoodsRecordInfo> infos;
	// 列表中每一个item的布局ID
	private final int view = R.layout.item_history_goods_layout;
	/**
	 * getView reads index 0 as the image view, 1 as the description and 2 as the price.
	 */
	private final int[] viewid = new int[] {
			R.id.item_imageview_id,// 图片ID
			R.id.item_textview_id, // 商品描述
			R.id.item_price_id }; // 价格

	public AdapterHistoryRecord(LayoutInflater inflater,
								List<EntityGoodsRecordInfo> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list, as after onDestory, reports zero rows.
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
		holder temp = null;
		if (convertView == null) {
			convertView = getInflater().inflate(view, null);
			temp = new holder();
			temp.photo = (ImageView) convertView.findViewById(viewid[0]);
			temp.subject = (TextView) convertView.findViewById(viewid[1]);
			temp.Gprice = (TextView) convertView.findViewById(viewid[2]);
			convertView.setTag(temp);
		} else {
			temp = (holder) convertView.getTag();
		}

		GlideImageLoader2.getInstance().displayGoods(context,temp.photo,infos.get(position).getPhoto());
		
		temp.subject.setText(infos.get(position).getSubject());
		// A sale_price of "59.00" is shown as "¥59.00".
		temp.Gprice.setText("¥" + infos.get(position).getSale_price());
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		if(infos!=null){
			infos.clear();
			infos = null;
		}
	}
}
