/*
 * Binds a list of EntityShareType to grid cells, showing each entry's icon and title in an
 * inflated item layout. The list is kept by reference, so changes to it show once the adapter is
 * told to redraw. A ViewHolder stored as the view tag lets recycled cells skip the view lookups.
 */
package com.allavio.android.app.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.share.R;
import com.allavio.android.app.share.entity.EntityShareType;

import java.util.List;

public class AdapterShareTo extends BaseAdapter {
	private List<EntityShareType> shareTypes;
	private Context context;
	private LayoutInflater inflate;
	/**
	 * Both ids must exist in whichever layout is used, including one passed to the second
	 * constructor, since findViewById returns null otherwise.
	 */
	private int[] viewId = { R.id.grid_image,R.id.grid_name_text};
	private int view=R.layout.item_share_griview_layout;
	public AdapterShareTo(Context context, List<EntityShareType> mlist){
		this.shareTypes=mlist;
		this.context = context;
		inflate = LayoutInflater.from(context);
	}
	public AdapterShareTo(Context context, List<EntityShareType> mlist, int view) {
		this.shareTypes=mlist;
		this.context = context;
		this.view = view;
		inflate = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells.
		return shareTypes==null?0:shareTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return shareTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent means the item layout's root layout parameters are not
			// applied.
			convertView = inflate.inflate(view,null);
			holder = new ViewHolder();
			holder.image = (ImageView)convertView.findViewById(viewId[0]);
			holder.context = (TextView)convertView.findViewById(viewId[1]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// Recycled cells are rebound every time, so icon and title always follow the current
		// position.
		holder.image.setImageResource(shareTypes.get(position).getIcon());
		holder.context.setText(shareTypes.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		public ImageView image;
		public TextView  context;
	}
}
