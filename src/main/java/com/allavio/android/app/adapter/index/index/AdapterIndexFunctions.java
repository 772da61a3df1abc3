/*
 * Supplies the home page's fixed grid of eight function entries. Each entry takes its title, icon
 * and background from three parallel arrays indexed by position. getCount follows the title array,
 * so the icon and background arrays need at least as many entries. getView reuses rows through a
 * ViewHolder kept in the row tag.
 */
package com.allavio.android.app.adapter.index.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;

/**
 * 首页分类列表专用
 */
public class AdapterIndexFunctions extends BasicAdapter {

	/**
	 * 维护的View的布局信息
	 */
	private final int view = R.layout.item_index_type_layout;
	private final int[] viewid = new int[] { R.id.bg_index_type,
			R.id.image_index_type, R.id.textview_index_type };
	/**
	 * The three arrays are parallel: for example, position 3 uses the title "BangBox",
	 * index_ico_type4 and index_bg_type4.
	 */
	private final String[] title = {"促销活动","一键购买","环保大厅","BangBox","我的订单","我的收藏","浏览历史","联系客服"};
	private final int[] imageid = {R.drawable.index_ico_type1,
			R.drawable.index_ico_type2, R.drawable.index_ico_type3,
			R.drawable.index_ico_type4,R.drawable.index_ico_type5,R.drawable.index_ico_type6,R.drawable.index_ico_type7,R.drawable.index_ico_type8};
	/**
	 * Positions 4, 5 and 6 share index_bg_type5, and position 7 uses index_bg_type6.
	 */
	private final int[] backid = {R.drawable.index_bg_type1,
			R.drawable.index_bg_type2, R.drawable.index_bg_type3,
			R.drawable.index_bg_type4,R.drawable.index_bg_type5,R.drawable.index_bg_type5,R.drawable.index_bg_type5,R.drawable.index_bg_type6};

	public AdapterIndexFunctions(LayoutInflater inflater) {
		super(inflater);
	}

	@Override
	public Object getItem(int position) {
		return title[position];
	}

	@Override
	public int getCount() {
		return title.length;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_index_type_layout,
					null);
			holder = new ViewHolder();
			holder.bg = convertView.findViewById(viewid[0]);
			holder.image = (ImageView) convertView.findViewById(viewid[1]);
			holder.content = (TextView) convertView.findViewById(viewid[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A resource id above 0 sets that drawable; otherwise the background is set to color 0,
		// which is fully transparent.
		if(backid[position]>0)
			holder.bg.setBackgroundResource(backid[position]);
		else
			holder.bg.setBackgroundColor(0);
		// Positions 0 to 3 are marked selected and 4 to 7 are not. The state is set on every bind,
		// so a recycled row never keeps the old value.
		holder.content.setSelected(position>3?false:true);
		holder.content.setText(title[position]);
		holder.image.setImageResource(imageid[position]);
		return convertView;
	}

	class ViewHolder {
		public View bg;
		public ImageView image;
		public TextView content;
	}
}
