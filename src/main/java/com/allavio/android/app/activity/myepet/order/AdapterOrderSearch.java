/*
 * List adapter for the order search history. Each row shows one string from the supplied list in a
 * white title, with the hot icon hidden. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag. onDestory clears and drops the list, after which getCount reports 0.
 */
package com.allavio.android.app.activity.myepet.order;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.user.R;

import java.util.List;

public class AdapterOrderSearch extends BasicAdapter {
	
	private List<String> infos;
	private final int[] viewIds=new int[]{R.id.order_search_item_title_textview};
	private final int layoutId=R.layout.item_search_order_history;


	public AdapterOrderSearch(LayoutInflater inflater, List<String> goodsInfos) {
		super(inflater);
		// The caller's list is kept by reference, so clearing it in onDestory also empties it for
		// the caller.
		this.infos = goodsInfos;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return (infos==null)?0:infos.size();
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
		ViewHolder viewHolder;
		if(convertView==null){
			convertView=getInflater().inflate(layoutId, null);
			viewHolder = new ViewHolder();
			viewHolder.hotIcon = convertView.findViewById(R.id.hotIcon);
			viewHolder.title = (TextView)convertView.findViewById(viewIds[0]);
			viewHolder.title.setBackgroundColor(Color.WHITE);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		String text = infos.get(position);
		viewHolder.title.setText(text);
		// The icon is hidden on every bind, for new and recycled rows alike.
		viewHolder.hotIcon.setVisibility(View.GONE);
		
		return convertView;
	}
	
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	@Override
	public void onDestory() {
		super.onDestory();
		if(infos!=null){
			infos.clear();
			infos=null;
		}
	}

    class ViewHolder{
		public TextView title;
		public ImageView hotIcon;
	}
}
