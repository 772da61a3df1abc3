/*
 * Binds GoodsInfo items to product rows, reusing each row's five child views through a ViewHolder
 * kept in the row's tag. The title is drawn one of two ways. Out-of-stock items get a red prefix
 * from a string resource, rendered through Html.fromHtml. Stocked items go through
 * SystemUtil.ChangeColorByHtml with the keyword given at construction. FinalBitmap loads the
 * thumbnail, and price, comment count and sold count are written as text.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.GoodsInfo;
import com.allavio.android.app.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class GoodsListAdapter extends BasicAdapter {

	class ViewHolder {
		public ImageView photo;
		public TextView Gname_text, Gprice, Ghudong_num, GsaleNum;
	}

	/**
	 * 保存GoodsInfo的实体
	 */
	private List<GoodsInfo> List = new ArrayList<GoodsInfo>();
	private FinalBitmap bitmap;
	/**
	 * Keyword handed to SystemUtil.ChangeColorByHtml for in-stock titles; it holds whatever the
	 * constructor received, null included.
	 */
	private String ketwords = null;
	private Context context;

	public GoodsListAdapter(Context context, LayoutInflater inflater, int view,
			int[] viewId, List<GoodsInfo> goodsInfos, String keyword, Resources r) {
		super(inflater, view, viewId, r);

		ketwords = keyword;
		this.List = goodsInfos;
		this.context = context;
		bitmap = FinalBitmap.create(context);
	}

	@Override
	public int getCount() {

		return List == null ? 0 : List.size();
	}

	@Override
	public Object getItem(int position) {
		return List.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		GoodsInfo entity = List.get(position);
		ViewHolder myhoder;
		if (contentView == null) {
			contentView = getInflater().inflate(getView(), null);
			int[] viewIds = getViewId();
			myhoder = new ViewHolder();
			myhoder.photo = (ImageView) contentView.findViewById(viewIds[0]);
			myhoder.Gname_text = (TextView) contentView.findViewById(viewIds[1]);
			myhoder.Gprice = (TextView) contentView.findViewById(viewIds[2]);
			myhoder.Ghudong_num = (TextView) contentView.findViewById(viewIds[3]);
			myhoder.GsaleNum = (TextView) contentView.findViewById(viewIds[4]);
			contentView.setTag(myhoder);
		} else {
			myhoder = (ViewHolder) contentView.getTag();
		}

		String GoodsName = entity.getSubject();
		// Zero and negative stock both count as out of stock; for example, stock 0 turns the
		// subject into the red prefix followed by the subject, parsed as HTML.
		if (entity.getStock() <= 0) {
			String quehuo = context.getResources().getString(R.string.quehuo);
			GoodsName = "<font color='red'>" + quehuo + "</font>" + GoodsName;
			myhoder.Gname_text.setText(Html.fromHtml(GoodsName));
		} else {
			SystemUtil.ChangeColorByHtml(myhoder.Gname_text, GoodsName, ketwords);
		}

		bitmap.display(myhoder.photo, entity.getPhoto() + "-100-100-c.png", getBitmap(R.drawable.epet_photo_small_bg), getBitmap(R.drawable.epet_photo_small_bg));
		// Set again on every bind so a recycled row's tag matches the item it now shows.
		myhoder.Gname_text.setTag(entity);

		myhoder.Gprice.setText("￥:" + entity.getSale_price());
		// Appending an empty string turns the counts into a String, so setText takes text rather
		// than an int resource id.
		myhoder.Ghudong_num.setText(entity.getComments() + "");
		myhoder.GsaleNum.setText(entity.getSold() + "");
		return contentView;
	}
}
