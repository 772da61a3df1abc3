/*
 * Shows goods that can be picked for a return. Each row has a photo, name, price, bought quantity,
 * a check mark and a number editor for how many to return. getView builds or reuses a cached
 * ViewHolder, then binds the entry at the position. Quantity edits are written back into that
 * entry and reported through Click(1, position), photo taps go through OnAdapterClick with code 0,
 * and a question icon opens the entry's tip in a dialog. The list is the caller's own object, so
 * picked quantities set here are visible in the caller's entries.
 */
package com.allavio.android.app.adapter.myepet.myretrun;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.myreturn.EntityMyReturnGoods;
import com.allavio.android.app.view.image.check.EpetCheckImage;
import com.allavio.android.app.view.myedit.CNEditView;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterMyreturnApply extends BitmapAdapter {
	private List<EntityMyReturnGoods> infos;

	private int view = R.layout.item_epet_myreturn_apply;
	private int[] viewId = { R.id.item_imageview_id, R.id.item_textview_id,
			R.id.item_price_id, R.id.txt_sale_num, R.id.item_rightnumber_id,
			R.id.item_edit_id, R.id.item_check_id };

	public AdapterMyreturnApply(LayoutInflater inflater,
			List<EntityMyReturnGoods> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder = null;
		if (null == convertView) {
			view = getInflater().inflate(this.view, null);
			holder = new ViewHolder();
			holder.photo = view.findViewById(viewId[0]);
			holder.subject = view.findViewById(viewId[1]);
			holder.price = view.findViewById(viewId[2]);
			holder.num = view.findViewById(viewId[3]);
			holder.numTip = view.findViewById(viewId[4]);
			holder.questionImageView = view
					.findViewById(R.id.item_questiontips_imageview_id);
			holder.cnEditView = view.findViewById(viewId[5]);
			// These editor settings are fixed and applied once per inflated row: the lower bound
			// is 1 here, while the upper bound is set per entry below.
			holder.cnEditView.setMinNum(1);
			holder.cnEditView.setBgStyle(2);
			holder.checkImage = view.findViewById(viewId[6]);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		final EntityMyReturnGoods info = infos.get(position);
		holder.subject.setText(info.getSubject());
		holder.price.setText("¥ " + info.getPrice());
		holder.num.setText("x" + info.getNum());
		// The editor's upper bound is the entry's returnable count and its start value is the
		// count already picked. Both are reset on every bind because recycled rows still carry the
		// previous entry's values.
		holder.cnEditView.setMaxNum(info.getRnum());
		holder.cnEditView.setDefaultNum(info.getCheckedNumber());
		// A fresh listener is attached on every bind, so the captured position matches the row
		// being shown rather than the one the recycled view held before.
		holder.cnEditView
				.setOnChangeListener(new CNEditView.OnNumberChangedListener() {

					@Override
					public void numberChanged(CNEditView view, int oldNumber,
							int newNumber) {
						view.setDefaultNum(newNumber);
						// Saves the new count into the entry so it survives scrolling and
						// rebinding, then signals the adapter's click handler with code 1.
						infos.get(position).setCheckedNumber(newNumber);
						Click(1, position);
					}
				});
		holder.checkImage.setChecked(info.isCheck());

		holder.photo.setOnClickListener(new BasicAdapter.OnAdapterClick(0,
				position));
		DisPlayGoods(holder.photo, info.getPhoto());

		// The icon is hidden when the tip is null or empty, so the dialog below can only be
		// reached when there is text to show.
		holder.questionImageView
				.setVisibility(TextUtils.isEmpty(info.getTip()) ? View.GONE
						: View.VISIBLE);
		holder.questionImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				new AlertDialog2(context, info.getTip()).show();
				// Reports the tap to Sensors analytics after the dialog is shown.
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
		return view;
	}

	class ViewHolder {
		public EpetCheckImage checkImage;
		public MyTextView num;
		public MyTextView price;
		public CNEditView cnEditView;
		public ImageView photo;
		public MyTextView subject;
		public MyTextView numTip;
		private View questionImageView;
	}
}
