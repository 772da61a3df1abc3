/*
 * A list adapter for sort options. Each row shows the option's text, and a checked option also
 * gets a visible marker and a selected text state. Rows are recycled through a ViewHolder stored
 * in the row's tag.
 */
package com.allavio.android.goods.list.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.goods.R;
import com.allavio.android.goods.list.entity_old.EntitySortRankItemInfoForGoods;

import java.util.List;

public class AdapterListSortForGoods extends BasicAdapter {

	private final int view = R.layout.item_goods_list_sort_layout_for_goods;
	/**
	 * Index 0 is the marker view and index 1 is the text; getView relies on this order.
	 */
	private final int[] viewId = new int[] { R.id.avGoodsListSortItemIco, R.id.tvGoodsListSortItemTxt };
	
	private List<EntitySortRankItemInfoForGoods> nums;
	
	public AdapterListSortForGoods(LayoutInflater inflater, List<EntitySortRankItemInfoForGoods> nums) {
		super(inflater);
		this.nums = nums;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView still index the list directly.
		return nums == null ? 0 : nums.size();
	}

	@Override
	public Object getItem(int position) {
		return nums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View rowView = convertView;
		// A holder is built only for newly inflated rows; a recycled row reuses the holder found
		// in its tag.
		if(rowView == null)
		{
			rowView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.view = rowView.findViewById(viewId[0]);
			holder.content = (AppCompatTextView)rowView.findViewById(viewId[1]);
			rowView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)rowView.getTag();
		}
		holder.content.setText(nums.get(position).getItem());
		if(nums.get(position).isCheck()){
			holder.view.setVisibility(View.VISIBLE);
			holder.content.setSelected(true);
		}else{
			// INVISIBLE rather than GONE keeps the marker's space, so the text sits in the same
			// place whether the row is checked or not.
			holder.view.setVisibility(View.INVISIBLE);
			holder.content.setSelected(false);
		}
		return rowView;
	}
	
	class ViewHolder{
		public View view;
		public AppCompatTextView content;
	}

}
