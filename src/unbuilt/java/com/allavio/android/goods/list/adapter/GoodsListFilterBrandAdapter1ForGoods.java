/*
 * A list adapter for brand filters. Each row shows a brand name, and a checked row also gets a
 * check mark and selected text. Rows are recycled through a ViewHolder kept in the row's tag.
 */
package com.allavio.android.goods.list.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntityGoodsListSelectorRowForGoods;

import java.util.List;

public class GoodsListFilterBrandAdapter1ForGoods extends BasicAdapter {

	private int view = R.layout.item_goods_list_filter_brand_layout_for_goods;
	/**
	 * Index 0 is the brand name and index 1 the check mark; getView relies on this order.
	 */
	private int[] viewid = new int[]{
		R.id.atvGoodsListFilterBrandName,	
		R.id.aivGoodsListFilterGou
	};
	private List<EntityGoodsListSelectorRowForGoods> infos;
	
	public GoodsListFilterBrandAdapter1ForGoods(LayoutInflater inflater,List<EntityGoodsListSelectorRowForGoods> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows, while getItem and getView still
		// assume a non-null list.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		ViewHolder holder = null;
		// A holder is built only for newly inflated rows; a recycled row takes its holder from the
		// tag.
		if(rowView == null)
		{
			rowView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.mBrandName = (AppCompatTextView)rowView.findViewById(viewid[0]);
			holder.mCheckView = rowView.findViewById(viewid[1]);
			rowView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)rowView.getTag();
		}
		holder.mBrandName.setText(infos.get(position).getName());
		// Both states are set in every pass, so a recycled row never keeps the previous item's
		// check.
		if(infos.get(position).isCheck()){
			holder.mBrandName.setSelected(true);
			holder.mCheckView.setVisibility(View.VISIBLE);
		}else{
			holder.mBrandName.setSelected(false);
			// GONE removes the check mark's space entirely when the row is unchecked.
			holder.mCheckView.setVisibility(View.GONE);
		}
		return rowView;
	}

	class ViewHolder
	{
		public AppCompatTextView mBrandName;
		public View mCheckView;
	}

}
