package com.allavio.android.app.adapter.sale.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.basic.api.BasicEntity;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the sale goods pickers (集体买赠, 集体满省, 买X送Y): photo, subject, price, the count with
 * minus/plus, and whether the goods is chosen (the row click chooses it). Clicks go to the screen:
 * type 0 (photo or subject) opens the goods, type 1 carries the new count as values[0]. The goods
 * entities of the three sales share these getters but no type, so each picker names its own.
 */
public abstract class SaleGoodsPickAdapter<T extends BasicEntity> extends BasicAdapter {

	private List<T> infos;

	private FinalBitmap bitmap;

	private OnItemClickTypeListener clickListener;

	public SaleGoodsPickAdapter(LayoutInflater inflater, List<T> infos) {
		super(inflater, R.layout.item_sales_goods_jtms_layout, new int[] { R.id.sales_jtms_goodsImage,
				R.id.sales_jtms_subject_text, R.id.sales_jtms_price_text, R.id.sales_jtms_less_btn,
				R.id.sales_jtms_num_edittext, R.id.sales_jtms_add_btn, R.id.sales_jtms_select_btn });
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setClickListener(OnItemClickTypeListener listener) {
		this.clickListener = listener;
	}

	protected abstract String getPhoto(T info);

	protected abstract String getSubject(T info);

	protected abstract Object getSalePrice(T info);

	protected abstract int getBuynum(T info);

	private void onClickType(int type, int position, Object... values) {
		if (clickListener != null) {
			clickListener.Click(type, position, values);
		}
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
			holder.less = (Button) convertView.findViewById(viewId[3]);
			holder.num = (TextView) convertView.findViewById(viewId[4]);
			holder.add = (Button) convertView.findViewById(viewId[5]);
			holder.select = (Button) convertView.findViewById(viewId[6]);
			// The row click chooses the goods, so the buttons must not take the row's focus.
			holder.less.setFocusable(false);
			holder.add.setFocusable(false);
			holder.select.setFocusable(false);
			holder.select.setClickable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final T info = infos.get(position);
		bitmap.display(holder.photo, getPhoto(info) + "-100-100-c.png");
		holder.subject.setText(getSubject(info));
		holder.price.setText("￥" + getSalePrice(info));
		holder.num.setText(String.valueOf(getBuynum(info)));
		holder.select.setText(info.isCheck() ? R.string.click_cancel : R.string.aconce_buy);
		View.OnClickListener openGoods = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickType(0, position);
			}
		};
		holder.photo.setOnClickListener(openGoods);
		holder.subject.setOnClickListener(openGoods);
		holder.less.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count stops at 1.
				if (getBuynum(info) > 1)
					onClickType(1, position, getBuynum(info) - 1);
			}
		});
		holder.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onClickType(1, position, getBuynum(info) + 1);
			}
		});
		return convertView;
	}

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
		public Button less;
		public TextView num;
		public Button add;
		public Button select;
	}
}
