/*
 * Binds 一折体验 goods to rows of the shared goods layout, reusing views through a ViewHolder in the
 * row tag. The time line is the one step that differs between lists: getView takes it from
 * getTimeText, which the tomorrow and finished adapters override. The screen sets the image loader
 * and click listener after construction; without them photos are skipped and taps dropped. Price,
 * time line, button text, enabled state and listener are all set on every bind.
 */
package com.allavio.android.app.adapter.sales.onedis;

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
import com.allavio.android.app.entity.sales.onedis.EntityOneDiscount;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of today's 一折体验 goods: photo, subject, trial price, countdown, saving and number, and the
 * buy button, which goes to the screen as type 0 with the goods (立即体验) while it is enabled.
 */
public class OneDiscountTodayAdapter extends BasicAdapter {

	private List<EntityOneDiscount> infos;

	private FinalBitmap bitmap;

	private OnItemClickTypeListener clickListener;

	public OneDiscountTodayAdapter(LayoutInflater inflater, List<EntityOneDiscount> infos) {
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

	/**
	 * The time line of a row: today's goods show their countdown.
	 */
	protected String getTimeText(EntityOneDiscount info) {
		// Two lines joined by an HTML break; getView renders the result with Html.fromHtml, so
		// overrides must return HTML too.
		return info.getTimerStr() + "<br/>" + info.getLessTip();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the row root's XML layout params are not applied.
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.price = (TextView) convertView.findViewById(viewId[2]);
			holder.time = (TextView) convertView.findViewById(viewId[3]);
			holder.button = (Button) convertView.findViewById(viewId[4]);
			// The row itself opens the goods, so the button must not take the row's focus.
			holder.button.setFocusable(false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final EntityOneDiscount info = infos.get(position);
		if (bitmap != null)
			bitmap.display(holder.photo, info.getPhoto());
		holder.subject.setText(info.getSubject());
		// The trial price comes as HTML from the entity and is rendered, not shown raw.
		holder.price.setText(Html.fromHtml(info.getTiyanPrice()));
		holder.time.setText(Html.fromHtml(getTimeText(info)));
		// Label and enabled state both come from the entity on every bind, so a recycled row shows
		// this item's button state.
		holder.button.setText(info.getBtnState());
		holder.button.setEnabled(info.getBtnAble());
		// A new listener per bind captures this row's final position and entity for the type 0
		// callback.
		holder.button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null)
					clickListener.Click(0, position, info);
			}
		});
		return convertView;
	}

	@Override
	public void onDestory() {
		// Clears list, loader and listener; getCount then reports 0.
		super.onDestory();
		infos = null;
		bitmap = null;
		clickListener = null;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView time;
		public Button button;
	}
}
