/*
 * Shows selectable rows in which a checked entry reveals a marker view and marks its text as
 * selected. While binding, the adapter records the index of the last checked row it drew, and
 * callers read that index through getCheckPosition.
 */
package com.allavio.android.app.adapter.goods.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.goods.EntitySelectorRow;

import java.util.List;

public class AdapterListSelect extends BasicAdapter {

	class ViewHolder {
		public View view;
		public TextView content;
	}

	private final int view = R.layout.item_gou_textview_layout;
	private final int[] viewId = { R.id.item_imageview_id, R.id.item_textview_id };
	private List<EntitySelectorRow> nums;
	/**
	 * Written only in getView. It starts at 0, takes the index of the most recently bound checked
	 * row, and is not cleared when an entry is later unchecked.
	 */
	private int checkPosition;

	public AdapterListSelect(LayoutInflater inflater, List<EntitySelectorRow> nums) {
		super(inflater);
		this.nums = nums;

	}

	@Override
	public int getCount() {
		return null == nums ? 0 : nums.size();
	}

	@Override
	public Object getItem(int i) {
		return nums.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (null == view) {
			// Inflates the same layout id that the view field holds.
			view = getInflater().inflate(R.layout.item_gou_textview_layout, null);
			holder = new ViewHolder();
			holder.view = view.findViewById(viewId[0]);
			holder.content = (TextView) view.findViewById(viewId[1]);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Both branches set the marker's visibility and the text's selected state, so a recycled
		// row never carries over the previous row's state. INVISIBLE, unlike GONE, keeps the
		// marker's space and stops the text from shifting.
		if (nums.get(i).isCheck()) {
			holder.view.setVisibility(View.VISIBLE);
			holder.content.setSelected(true);
			checkPosition = i;
		} else {
			holder.view.setVisibility(View.INVISIBLE);
			holder.content.setSelected(false);
		}
		holder.content.setText(nums.get(i).getName());
		return view;
	}

	public int getCheckPosition() {
		return checkPosition;
	}
}
