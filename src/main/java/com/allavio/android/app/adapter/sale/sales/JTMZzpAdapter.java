/*
 * Each bind reads an EntityJTMZzpInfo afresh and sets every view, so counts, choice and
 * availability follow the entities after a refresh. Clicks go out through Click from BasicAdapter
 * with the row position, and the adapter never changes an entity itself. setBitmap must run before
 * the first bind, since getView calls the loader without a check, and after onDestory the adapter
 * shows no rows because its list is gone.
 */
package com.allavio.android.app.adapter.sale.sales;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.sales.jtmz.EntityJTMZzpInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the gift list of 集体买赠 step 2 (ActivitySaleJTMZzpList): photo, subject, price and stock
 * left, the count with minus/plus, and whether the gift is chosen. Clicks go to the screen: type 0
 * (photo or subject) opens the goods, type 1 carries the new count as values[0].
 */
public class JTMZzpAdapter extends BasicAdapter {

	private List<EntityJTMZzpInfo> infos;

	private FinalBitmap bitmap;

	public JTMZzpAdapter(LayoutInflater inflater, List<EntityJTMZzpInfo> infos) {
		// getView reads the seven ids by index as photo, subject, price, minus, count, plus and
		// select, so their order must not change.
		super(inflater, R.layout.item_sales_jtmz_zplayout, new int[] { R.id.sales_jtmz_zpImage,
				R.id.sales_jtmz_zpsubject_text, R.id.sales_jtmz_zpprice_text, R.id.saleszp_jtmz_less_btn,
				R.id.saleszp_jtmz_num_edittext, R.id.saleszp_jtmz_add_btn, R.id.saleszp_jtmz_select_btn });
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
			// The row click chooses the gift, so the buttons must not take the row's focus.
			holder.less.setFocusable(false);
			holder.add.setFocusable(false);
			holder.select.setFocusable(false);
			// Because it is also unclickable, the select button leaves a tap for the row to
			// handle.
			holder.select.setClickable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityJTMZzpInfo info = infos.get(position);
		bitmap.display(holder.photo, info.getPhoto() + "-100-100-c.png");
		holder.subject.setText(info.getSubject());
		// The price line comes from HTML, so the entity's combined price and stock text can carry
		// formatting.
		holder.price.setText(Html.fromHtml(info.getPriceandNum()));
		holder.num.setText(String.valueOf(info.getBuynum()));
		// A disabled gift shows the has_finish text and cannot be chosen; an enabled gift switches
		// between click_cancel and select_zengpin according to isCheck.
		if (info.isEnable()) {
			holder.select.setEnabled(true);
			holder.select.setText(info.isCheck() ? R.string.click_cancel : R.string.select_zengpin);
		} else {
			holder.select.setEnabled(false);
			holder.select.setText(R.string.has_finish);
		}
		View.OnClickListener openGoods = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Click(0, position);
			}
		};
		holder.photo.setOnClickListener(openGoods);
		holder.subject.setOnClickListener(openGoods);
		// A buy number of 3 sends 2; at 1 the tap sends nothing.
		holder.less.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count stops at 1.
				if (info.getBuynum() > 1)
					Click(1, position, info.getBuynum() - 1);
			}
		});
		holder.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This has no upper bound: 3 sends 4, and any limit is left to the screen that
				// handles type 1.
				Click(1, position, info.getBuynum() + 1);
			}
		});
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// With infos null, getCount returns 0, so a list that is still attached shows nothing
		// instead of reading a cleared adapter.
		infos = null;
		bitmap = null;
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
