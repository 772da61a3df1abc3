/*
 * A list adapter for quick-filter rows. Each row shows a name; a checked row also shows a marker
 * and selected text. Optional "hot" and "delivery" badge images are loaded from URLs. Rows are
 * recycled through a ViewHolder kept in the row's tag.
 */
package com.allavio.android.goods.list.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;

import java.util.List;

public class GoodsListQuickListAdapterForGoods extends BasicAdapter {

	private final int view = R.layout.item_goods_list_quick_list_layout_for_goods;
	/**
	 * Index 0 is the check marker and index 1 the text; the two badge views are looked up directly
	 * by id.
	 */
	private final int[] viewId = new int[] { R.id.avGoodsListScreenItemIco, R.id.tvQuickListItemContent };
	private List<EntityGoodsListSelectorRowForGoods> selectorRows;

	public GoodsListQuickListAdapterForGoods(LayoutInflater inflater,List<EntityGoodsListSelectorRowForGoods> selectorRows) {
		super(inflater);
		this.selectorRows = selectorRows;
	}

	@Override
	public int getCount() {
		return selectorRows == null ? 0 : selectorRows.size();
	}

	@Override
	public Object getItem(int position) {
		return selectorRows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View rowView = convertView;
		// A holder is built only for newly inflated rows; a recycled row reuses the one in its
		// tag.
		if (rowView == null)
		{
			rowView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.hotIcon = rowView.findViewById(R.id.hotIcon);
			holder.deliveryIcon = rowView.findViewById(R.id.deliveryIcon);
			holder.icoView = rowView.findViewById(viewId[0]);
			holder.content = (AppCompatTextView)rowView.findViewById(viewId[1]);
			rowView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)rowView.getTag();
		}
		EntityGoodsListSelectorRowForGoods entity = selectorRows.get(position);
		holder.content.setText(entity.getName());
		if(entity.isCheck()){
			holder.icoView.setVisibility(View.VISIBLE);
			holder.content.setSelected(true);
		}else{
			// INVISIBLE keeps the marker's space, so text lines up across checked and unchecked
			// rows.
			holder.icoView.setVisibility(View.INVISIBLE);
			holder.content.setSelected(false);
		}
		ImagesEntity hotItem = entity.getHot();
		// A badge is shown only when the entity has an image with a non-empty URL. Otherwise it is
		// set to GONE explicitly, which also hides a badge left visible by the item that last used
		// this recycled row.
		if(hotItem != null && !TextUtils.isEmpty(hotItem.getImg_url())){
			holder.hotIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(holder.hotIcon,hotItem.getImg_url());
		}else{
			holder.hotIcon.setVisibility(View.GONE);
		}
		ImagesEntity deliveryItem = entity.getDelivery();
		// The delivery badge follows the same rule as the hot badge, so the two appear or hide
		// independently.
		if(deliveryItem != null && !TextUtils.isEmpty(deliveryItem.getImg_url())){
			holder.deliveryIcon.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().loadImage(holder.deliveryIcon,deliveryItem.getImg_url());
		}else{
			holder.deliveryIcon.setVisibility(View.GONE);
		}
		return rowView;
	}

	class ViewHolder {
		public View hotIcon, deliveryIcon;
		public AppCompatTextView content;
		public View icoView;
	}

}
