/*
 * Lists an order's goods for return or exchange, filling each row from an EntityCBGoodsInfo and
 * recycling rows through a ViewHolder. The image loader comes in through setBitmap and must be set
 * before the first row is bound, because getView calls it without a check; onDestory drops it
 * again. The apply button reports through Click, which is inherited from BasicAdapter.
 */
package com.allavio.android.app.adapter.order.changeback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBGoodsInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 可退/换货的订单商品列表：商品图片、商品名、价格、购买数量；可申请的商品（isApply 为 1）显示申请按钮，
 * 点击后回调 Click(0, 条目位置)，由界面打开退/换货填写页
 */
public class AdapterChangeBackGoods extends BasicAdapter {

	private final int view = R.layout.item_epet_order_detial_goods_layout;
	/**
	 * Indexes 0 to 4 are the photo, subject, price, count and apply button, in the order getView
	 * reads them.
	 */
	private final int[] viewId = { R.id.item_imageview_id, R.id.item_textview_id, R.id.item_price_id,
			R.id.item_number_id, R.id.item_btn_id };

	private List<EntityCBGoodsInfo> infos;
	private FinalBitmap bitmap;

	public AdapterChangeBackGoods(LayoutInflater inflater, List<EntityCBGoodsInfo> infos) {
		super(inflater);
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
	public View getView(final int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) contentView.findViewById(viewId[0]);
			holder.subject = (TextView) contentView.findViewById(viewId[1]);
			holder.price = (TextView) contentView.findViewById(viewId[2]);
			holder.num = (TextView) contentView.findViewById(viewId[3]);
			holder.apply = (TextView) contentView.findViewById(viewId[4]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		EntityCBGoodsInfo info = infos.get(position);
		bitmap.display(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		// Price and count get prefixes: a price of 25 reads "￥25" and a buy number of 2 reads
		// "x2".
		holder.price.setText("￥" + info.getPrice());
		holder.num.setText("x" + info.getBuynum());
		// Only an isApply of exactly 1 shows the button; any other value hides it.
		if (info.getIsApply() == 1) {
			holder.apply.setVisibility(View.VISIBLE);
			holder.apply.setText("申请退/换货");
			// 每次绑定都重设监听，复用的条目回调的是当前位置
			holder.apply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Click(0, position);
				}
			});
		} else {
			holder.apply.setVisibility(View.GONE);
			// Removing the listener keeps a recycled row from firing for a position whose goods
			// cannot be applied for.
			holder.apply.setOnClickListener(null);
		}
		return contentView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		bitmap = null;
	}

	private class ViewHolder {
		ImageView photo;
		TextView subject, price, num, apply;
	}
}
