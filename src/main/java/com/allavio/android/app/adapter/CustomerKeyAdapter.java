/*
 * Shows CustomerKeyEntity entries as rows with a title and an icon loaded through
 * GlideImageLoader2, and reuses rows through a ViewHolder kept in the view tag. onDestory clears
 * and drops the list, after which getCount reports zero.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.CustomerKeyEntity;

import java.util.List;

import app.image.GlideImageLoader2;

public class CustomerKeyAdapter extends BasicAdapter {
	private List<CustomerKeyEntity> infos;
	private final int view=R.layout.item_question_key;
	private final int[] viewid=new int[]{R.id.condition_title};
	class ViewHolder{
		public ImageView condition_icon;
		public TextView title;
	}

	public CustomerKeyAdapter(LayoutInflater inflater,
			List<CustomerKeyEntity> infos,Context context) {
		super(inflater);
		this.infos=infos;
	}

	@Override
	public int getCount() {
		return this.infos==null?0:this.infos.size();
	}

	@Override
	public Object getItem(int position) {
		return this.infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView=this.getInflater().inflate(view, null);
			holder=new ViewHolder();
			holder.title=(TextView) convertView.findViewById(this.viewid[0]);
			// Colour 0 has zero alpha, so the title background becomes fully transparent. This is
			// set once when the row is created rather than on every bind.
			holder.title.setBackgroundColor(0X00);
			holder.condition_icon=(ImageView) convertView.findViewById(R.id.condition_icon);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		CustomerKeyEntity info=this.infos.get(position);
		holder.title.setText(info.getName());
		// The icon is loaded on every bind, so a recycled row shows the icon of its new entry.
		GlideImageLoader2.getInstance().display(holder.condition_icon,info.getIcon());
		return convertView;
	}
	@Override
	public void onDestory() {
		super.onDestory();
		if(this.infos!=null){
			// The stored list is the same object the caller passed to the constructor, so clearing
			// it also empties the caller's list.
			this.infos.clear();
			this.infos=null;
		}
	}
}
