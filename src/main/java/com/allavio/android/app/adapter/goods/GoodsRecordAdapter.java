/*
 * Shows browsed goods from a list of EntityGoodsRecordInfo, using a fixed layout and four ids.
 * Photos load through a FinalBitmap supplied by setBitmap. Each buy button reports its row through
 * Click with type 0 and the goods id. onDestory empties the given list and drops it.
 */
package com.allavio.android.app.adapter.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.EntityGoodsRecordInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 商品浏览记录：商品图、名称、价格和购买按钮；购买点击回调 Click(0, 位置, 商品id)
 */
public class GoodsRecordAdapter extends BasicAdapter {

	private final int view = R.layout.item_record_goods_layout;
	private final int[] viewId = { R.id.record_goods_photo, R.id.record_goods_subject,
			R.id.record_goods_price, R.id.record_buy_btn };

	private List<EntityGoodsRecordInfo> infos;
	private FinalBitmap bitmap;

	public GoodsRecordAdapter(LayoutInflater inflater, List<EntityGoodsRecordInfo> infos) {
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
			holder.buy = contentView.findViewById(viewId[3]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		final EntityGoodsRecordInfo info = infos.get(position);
		// Photos load only after setBitmap has supplied a loader.
		if (bitmap != null) {
			bitmap.display(holder.photo, info.getPhoto());
		}
		holder.subject.setText(info.getSubject());
		// The sale price is shown as is after the ¥ sign, e.g. 12.50 shows as ¥12.50.
		holder.price.setText("¥" + info.getSale_price());
		// A new listener is set on each bind because rows are reused. It captures this bind's
		// position and info, so a recycled button reports the goods now shown rather than the
		// earlier one.
		holder.buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Click(0, position, info.getGid());
			}
		});
		return contentView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Clearing affects the caller's own list, since the field holds the same reference.
		if (infos != null) {
			infos.clear();
			infos = null;
		}
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView price;
		public View buy;
	}
}
