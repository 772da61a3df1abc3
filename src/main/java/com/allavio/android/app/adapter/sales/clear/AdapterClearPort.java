/*
 * ListView adapter for clearance sale goods rows, built on BitmapAdapter for image loading and
 * click forwarding. getView inflates a row only when no recycled view is given and caches its
 * child views in a ViewHolder stored as the view's tag. Every call then rebinds counts, discount,
 * title, prices, photo and listeners for the current position. Tapping the photo opens the image
 * viewer on the item's photos. The add-to-cart icon reports through OnAdapterClick with code 0 and
 * the row position. onDestory empties and drops the list, after which getCount returns 0.
 */
package com.allavio.android.app.adapter.sales.clear;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.manager.ManagerImageViewer;
import com.allavio.android.app.entity.sales.clear.EntntyClearInfo;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.widget.MyTextView;

import java.util.List;

/**
 * 清仓活动产品列表
 * 
 */
public class AdapterClearPort extends BitmapAdapter {
	private int view = R.layout.layout_clear_goods_row_item;
	private List<EntntyClearInfo> infos;
	/**
	 * getView reads these ids by index, so their order matters. Index 3 and index 8 must be
	 * ImageViews and index 6 a MyTextView, or the casts fail.
	 */
	public int[] viewId = {R.id.item_existnumber_id,// 已抢数量
			R.id.item_surnumber_id,// 剩余数量
			R.id.item_discount_id, R.id.item_imageview_id,// 图标
			R.id.item_textview_id,// 主标题
			R.id.item_price_id,// 现价
			R.id.item_price_old_id,// 原价
			R.id.item_less_price,// 立减
			R.id.item_btn_id// 加入购物车
	};

	public AdapterClearPort(LayoutInflater inflater,
			List<EntntyClearInfo> newGoodsInfos) {
		super(inflater);
		this.infos = newGoodsInfos;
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
			// Runs only for a new row; recycled rows take the cached holder from the tag in the
			// else branch.
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.Tip1 = (TextView) convertView.findViewById(viewId[0]);
			holder.Tip2 = (TextView) convertView.findViewById(viewId[1]);
			holder.discount = (TextView) convertView.findViewById(viewId[2]);
			holder.photo = (ImageView) convertView.findViewById(viewId[3]);
			holder.subject = (TextView) convertView.findViewById(viewId[4]);
			holder.price = (TextView) convertView.findViewById(viewId[5]);
			holder.oldPrice = (MyTextView) convertView
					.findViewById(viewId[6]);
			// The old-price flag is set once, when the view is created, because it is the same for
			// every row and survives reuse.
			holder.oldPrice.setDelete(true);
			holder.lessPrice = (TextView) convertView.findViewById(viewId[7]);
			holder.addCart = (ImageView) convertView.findViewById(viewId[8]);
			holder.item_imageview_size= convertView.findViewById(R.id.item_imageview_size);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntntyClearInfo info = infos.get(position);
		// A new listener is attached on every bind so that a recycled row opens the photos of its
		// current item, not those of the item it was built for.
		holder.photo.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				ManagerImageViewer.GoImages(context, info.getPhotos());
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		holder.Tip1.setText(info.getTypename());
		holder.Tip2.setText(info.getClear_caption());
		holder.discount.setText(info.getDiscount());
		DisPlayGoods(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		holder.price.setText(info.getZprice());
		// Old price and reduction get a "¥" prefix here, while the current price from getZprice is
		// shown as returned.
		holder.oldPrice.setText("¥" + info.getSale_price());
		holder.lessPrice.setText("¥"+info.getLess());
		// Code 0 marks the add-to-cart action for the shared click handler, and position
		// identifies the item.
		holder.addCart.setOnClickListener(new OnAdapterClick(0, position));

		/*是否显示多图图标*/
		if (info.getPhotos() == null || info.getPhotos().length() <= 1) {
			holder.item_imageview_size.setVisibility(View.GONE);
		} else {
			holder.item_imageview_size.setVisibility(View.VISIBLE);
			holder.item_imageview_size.setText(info.getPhotos().length()+"张");
		}
		return convertView;

	}

	@Override
	public void onDestory() {
		super.onDestory();
		// The adapter holds the caller's own list object, so clear() also empties it for the
		// caller.
		if (null != infos) {
			infos.clear();
			infos = null;
		}
	}

	class ViewHolder {
		public TextView Tip1, Tip2, discount, subject, price, lessPrice, item_imageview_size;
		public MyTextView oldPrice;
		public ImageView photo, addCart;
	}
}
