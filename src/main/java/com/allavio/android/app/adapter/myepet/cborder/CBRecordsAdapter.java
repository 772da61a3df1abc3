/*
 * Binds records to rows with a photo, an HTML summary built from the record's toString, an add
 * time, and a logistics button shown only when getStata() is 1. Each bind attaches fresh
 * OnRecordClick listeners that carry an action code, the row position and the record, and forward
 * them to the OnItemClickTypeListener from setClickListener. setBitmap must be called before
 * binding because the loader is used unconditionally. onDestory clears both the loader and the
 * listener, and clicks after that are ignored.
 */
package com.allavio.android.app.adapter.myepet.cborder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.listener.OnItemClickTypeListener;
import com.allavio.android.app.entity.myepet.order.cborder.EntityCBRecordInfo;
import com.widget.library.widget.MyTextView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 退换记录列表：商品图片、单号/类型/状态、申请时间、寄回物流按钮（stata 为 1 时显示）。
 * 点击回调 Click(操作, 条目位置, 记录)：0--记录详情（点击条目），1--填写寄回物流单号，2--商品详情（点击图片）
 */
public class CBRecordsAdapter extends BasicAdapter {

	private final int view = R.layout.item_epet_myreturn_records_layout;
	/**
	 * Six ids read by position; indexes 2 and 3 are only looked up to be hidden, because the
	 * summary text covers them.
	 */
	private final int[] viewId = { R.id.item_imageview_id, R.id.order_record_oid, R.id.order_record_state,
			R.id.order_record_type, R.id.order_record_time, R.id.item_btn_id };

	private List<EntityCBRecordInfo> infos;
	private FinalBitmap bitmap;
	/**
	 * May stay null; OnRecordClick reads it at click time, so setting it later also covers rows
	 * already bound.
	 */
	private OnItemClickTypeListener clickListener;

	public CBRecordsAdapter(LayoutInflater inflater, List<EntityCBRecordInfo> infos) {
		super(inflater);
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setClickListener(OnItemClickTypeListener clickListener) {
		this.clickListener = clickListener;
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
			contentView = mInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (ImageView) contentView.findViewById(viewId[0]);
			holder.info = (MyTextView) contentView.findViewById(viewId[1]);
			// 单号、类型、状态由记录的 toString 合成一段显示，状态和类型两个控件不用
			contentView.findViewById(viewId[2]).setVisibility(View.GONE);
			contentView.findViewById(viewId[3]).setVisibility(View.GONE);
			holder.time = (MyTextView) contentView.findViewById(viewId[4]);
			holder.wuliu = (ImageView) contentView.findViewById(viewId[5]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		final EntityCBRecordInfo info = infos.get(position);
		bitmap.display(holder.photo, info.getPhoto());
		// The summary is whatever the record's toString returns, rendered by the custom text view
		// as HTML, so changing that method changes what the row shows.
		holder.info.setTextHtml(info.toString());
		holder.time.setText(info.getAddtime());
		// The whole row reports action 0, while the photo has its own listener with action 2 and
		// takes the taps that land on it.
		contentView.setOnClickListener(new OnRecordClick(0, position, info));
		holder.photo.setOnClickListener(new OnRecordClick(2, position, info));
		// Only exactly 1 shows the button; 0 or 2, for example, hide it. The else branch also
		// removes the listener so a recycled row that showed the button before cannot fire action
		// 1 for this record.
		if (info.getStata() == 1) {
			holder.wuliu.setVisibility(View.VISIBLE);
			holder.wuliu.setOnClickListener(new OnRecordClick(1, position, info));
		} else {
			holder.wuliu.setVisibility(View.GONE);
			holder.wuliu.setOnClickListener(null);
		}
		return contentView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		bitmap = null;
		// With the listener gone, a click still delivered to a bound row stops inside
		// OnRecordClick instead of reaching the host.
		clickListener = null;
	}

	/**
	 * 条目中控件的点击：把操作、条目位置和记录交给界面
	 */
	private class OnRecordClick implements View.OnClickListener {
		/**
		 * Fixed when the row is bound, so a click reports the position and record that the row
		 * held at its last bind.
		 */
		private final int type;
		private final int position;
		private final EntityCBRecordInfo info;

		OnRecordClick(int type, int position, EntityCBRecordInfo info) {
			this.type = type;
			this.position = position;
			this.info = info;
		}

		@Override
		public void onClick(View v) {
			// Checked when the click happens, not when the listener was built.
			if (clickListener != null) {
				clickListener.Click(type, position, info);
			}
		}
	}

	private class ViewHolder {
		ImageView photo, wuliu;
		MyTextView info, time;
	}
}
