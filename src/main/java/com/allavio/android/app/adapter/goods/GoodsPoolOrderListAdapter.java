/*
 * Binds a list of GoodsInfo items into rows of the order_list_page layout, inflating each row once
 * and reusing it through a ViewHolder kept in the row's tag. Each getView call fills the photo,
 * stock overlay, title, price, an optional struck market price, a badge chosen by goods sign,
 * comment and sold counts, and a cart click listener. Label chips in txt_head_layout are filled
 * from a JSON array in the item's activity icons string, one per TextView child. onDestory clears
 * the same list object the caller passed in and drops it, after which getCount reports zero rows.
 */
package com.allavio.android.app.adapter.goods;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.GoodsInfo;
import com.pay.library.R;
import com.widget.library.widget.MyTextView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.RandomColor;

public class GoodsPoolOrderListAdapter extends BitmapAdapter {
	private final int view = R.layout.order_list_page;
	private List<GoodsInfo> infos;

	/**
	 * Lookup order in getView depends on these indexes: 0 photo, 1 stock overlay, 2 title, 3
	 * price, 4 market price, 5 comments, 6 sold count, 7 badge image.
	 */
	public final int[] viewId = new int[] { R.id.item_imageview_id,
			R.id.yueshou_relate_image_huo_id, R.id.item_textview_id,
			R.id.item_price_id, R.id.item_discount_id, R.id.hudung_id,
			R.id.salepersonnum_id, R.id.view_goods_hwzf};


	/**
	 * 构造方法
	 * 
	 * @param inflater
	 *            布局解析器
	 * @param infos
	 *            要显示的商品集合。
	 */
	public GoodsPoolOrderListAdapter(LayoutInflater inflater,
			List<GoodsInfo> infos) {
		super(inflater);
		// context is not declared here, so this fills the field inherited from BitmapAdapter.
		this.context = inflater.getContext();
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list gives an empty list view instead of failing.
		return (null == infos) ? 0 : infos.size();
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
		ViewHolder holder = null;
		GoodsInfo info = infos.get(position);

		// Views are looked up only when a row is first inflated; recycled rows reuse the holder
		// stored in their tag below.
		if (null == convertView) {
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();

			holder.photo = (ImageView) convertView
					.findViewById(viewId[0]);
			//是否缺货
			holder.quehuo = convertView.findViewById(viewId[1]);
			//主题
			holder.subject = (TextView) convertView
					.findViewById(viewId[2]);
			// 价格
			holder.price = (TextView) convertView
					.findViewById(viewId[3]);
			holder.tip = (MyTextView) convertView
					.findViewById(viewId[4]);
			//互动数量
			holder.hudong = (TextView) convertView
					.findViewById(viewId[5]);
			// 销售量
			holder.salenum = (TextView) convertView
					.findViewById(viewId[6]);
			//华为专享
			holder.view_goods_hwzf = (ImageView) convertView.findViewById(viewId[7]);

			holder.txt_head_layout =  convertView.findViewById(R.id.txt_head_layout);
			//加入购物车
			holder.addcart = convertView.findViewById(R.id.add_shop_cart_img);
			// 将view的引用保存到convertView中
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DisPlayGoods(holder.photo, info.getPhoto());
		// The value returned by getVisiFinished is passed straight in, so it must be one of the
		// View visibility constants.
		holder.quehuo.setVisibility(info.getVisiFinished());
		holder.subject.setText(info.getSubject());
		holder.subject.setTag(info);
		holder.price.setText(info.getSale_price());
		// The raw icons string is parked in the layout's tag and read back from there for parsing.
		holder.txt_head_layout.setTag(info.getActivityIcons());
		// Child i is shown only if it is a TextView and the array has an entry at i; for example
		// three children and two entries show the first two and hide the third.
		if (!TextUtils.isEmpty(info.getActivityIcons())){
			try {
				JSONArray layout_child = new JSONArray(holder.txt_head_layout.getTag().toString());
				int childCount = holder.txt_head_layout.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View child = holder.txt_head_layout.getChildAt(i);
					if (child instanceof TextView&&i<layout_child.length()){
						child.setVisibility(View.VISIBLE);
						JSONObject icon_char = layout_child.getJSONObject(i);
						((TextView) child).setText(icon_char.getString("icon_char"));
						GradientDrawable gradientDrawable = (GradientDrawable) ((TextView) child).getBackground();
						// Each entry needs both icon_char and icon_color keys, otherwise getString
						// throws and the catch below is reached.
						gradientDrawable.setColor(RandomColor.Companion.parseColor(icon_char.getString("icon_color")));
					}else {
						child.setVisibility(View.GONE);
					}
				}
			} catch (JSONException e) {
				// On malformed JSON the children handled before the failure keep their new state
				// and the rest keep whatever the recycled row last showed.
				e.printStackTrace();
			}
		} else {
			// With no icons every chip is hidden, so a recycled row never shows labels from its
			// previous item.
			for (int i = 0; i < holder.txt_head_layout.getChildCount(); i++) {
				holder.txt_head_layout.getChildAt(i).setVisibility(View.GONE);
			}
		}
		//存在市场价，则显示
		if (TextUtils.isEmpty(info.getMarket_price())){
			holder.tip.setVisibility(View.GONE);
		}else{
			holder.tip.setDelete(true);
			holder.tip.setVisibility(View.VISIBLE);
			// The market price is prefixed with the yuan sign; an empty or null value took the
			// branch above and hides the view.
			holder.tip.setText("¥" + info.getMarket_price());
		}
		//今日发货
		if ("1".equals(info.getGoods_sign())) {
			holder.view_goods_hwzf.setVisibility(View.VISIBLE);
			holder.view_goods_hwzf.setImageResource(R.mipmap.ic_goods_today_delive);
		}else if ("2".equals(info.getGoods_sign())) {
			holder.view_goods_hwzf.setVisibility(View.VISIBLE);
			holder.view_goods_hwzf.setImageResource(R.mipmap.ic_goods_huoshenhzt);
		} else {
			holder.view_goods_hwzf.setVisibility(View.GONE);
		}
		//评论数据
		holder.hudong.setText(info.getComments());
		//销售量数据
		holder.salenum.setText(info.getSold());

		//加入购物车
		holder.addcart.setOnClickListener(new BasicAdapter.OnAdapterClick(2, position));

		return convertView;
	}

	@Override
	public void onDestory() {
		// The base cleanup runs first, then the list is emptied and released.
		super.onDestory();
		if (null != infos) {
			infos.clear();
			infos = null;
		}
	}
	class ViewHolder {
		/** 图片数据 */
		public ImageView photo;
		/** 是否热销 */
		public View sale;
		/** 是否包邮 */
		public View send;
		/** 是否会场 */
		public View more;
		/** 主题 */
		public TextView subject;
		/** 价格 */
		public TextView price;
		/** 市场价 */
		public MyTextView tip;
		/** 互动数量 */
		public TextView hudong;
		/** 销售量数据 */
		public TextView salenum;
		/** 华为专享 */
		public ImageView view_goods_hwzf;
		/*** 是否缺货数据 */
		public View quehuo;
		//头部文字集合
		public LinearLayout txt_head_layout;
		//加入购物车
		public View addcart;
	}
}
