/*
 * Binds self-made package goods to rows of the shared goods layout, reusing views through a
 * ViewHolder in the row tag. The row's button only displays state, so a tap on it reaches the
 * list's own item click, while photo and subject have a listener of their own that reports type 0.
 * The screen must call setBitmap before the list draws, because getView calls the loader directly.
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
import com.allavio.android.app.entity.sales.make.EntityMakePack4;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the self-made package goods picker (ActivitySaleMake4): photo, subject, sale and package
 * price, stock left, and whether the goods is chosen (the row click chooses it). A click on the
 * photo or subject goes to the screen as type 0 (open the goods).
 */
public class SaleMakeGoodsAdapter extends BasicAdapter {

	private List<EntityMakePack4> infos;

	private FinalBitmap bitmap;

	private OnItemClickTypeListener clickListener;

	public SaleMakeGoodsAdapter(LayoutInflater inflater, List<EntityMakePack4> infos) {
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
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.price = (TextView) convertView.findViewById(viewId[2]);
			holder.count = (TextView) convertView.findViewById(viewId[3]);
			holder.select = (Button) convertView.findViewById(viewId[4]);
			// The row click chooses the goods, so the button must not take the row's focus.
			holder.select.setFocusable(false);
			// Not clickable either, so a tap on the button is not consumed and falls through to
			// the row.
			holder.select.setClickable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityMakePack4 info = infos.get(position);
		// A suffix is appended to the photo URL, so a.jpg is requested as a.jpg-100-100-c.png.
		bitmap.display(holder.photo, info.getPhoto() + "-100-100-c.png");
		holder.subject.setText(info.getSubject());
		// Package price first, original sale price after it; zprice 59 and sale_price 79 give ￥59
		// 原价￥79.
		holder.price.setText("￥" + info.getZprice() + "  原价￥" + info.getSale_price());
		// The stock tip arrives as HTML from the entity and is rendered, not shown raw.
		holder.count.setText(Html.fromHtml(info.getLeftnumTip()));
		// Zero or negative stock disables the button and shows the finished text whatever isCheck
		// says; otherwise the label flips between the cancel and buy strings by isCheck, and
		// enabled is restored for recycled rows.
		if (info.getLeftnum() <= 0) {
			holder.select.setEnabled(false);
			holder.select.setText(R.string.has_finish);
		} else {
			holder.select.setEnabled(true);
			holder.select.setText(info.isCheck() ? R.string.click_cancel : R.string.aconce_buy);
		}
		// One listener is shared by photo and subject; it passes only the position, not the
		// entity.
		View.OnClickListener openGoods = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.Click(0, position);
			}
		};
		// Setting a listener makes these views clickable, so taps on them are taken here and do
		// not reach the row's choose action.
		holder.photo.setOnClickListener(openGoods);
		holder.subject.setOnClickListener(openGoods);
		return convertView;
	}

	/**
	 * Clears list, loader and listener; getCount then reports 0.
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
		public TextView count;
		public Button select;
	}
}
