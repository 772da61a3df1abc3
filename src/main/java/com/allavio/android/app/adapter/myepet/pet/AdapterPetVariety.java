/*
 * Grid adapter that fills each cell with a pet variety's image and label. It stretches the cell's
 * background layout to a height of one column's share of the screen width. Cells are recycled
 * through a tag-held ViewHolder, and onDestory releases the list.
 */
package com.allavio.android.app.adapter.myepet.pet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.myepet.pet.EntityPetVarietyInfo;

import app.config.AppConfig;

import java.util.List;

import app.image.GlideImageLoader2;

public class AdapterPetVariety extends BitmapAdapter {
    
	private List<EntityPetVarietyInfo> infos;
	
	/**
	 * Number of columns. The cell height is divided by it, so it must not be zero.
	 */
	private int horizontalNum=0;

	public final int view = R.layout.item_epet_pet_variety;
	
	public final int viewid[]={
		R.id.image_variety,
		R.id.txt_variety,
		R.id.back_layout
	};
	
	public AdapterPetVariety(LayoutInflater inflater,List<EntityPetVarietyInfo> infos,int horizontalNum){
		super(inflater);
		this.infos=infos;
		this.horizontalNum=horizontalNum;
	}

	@Override
	public int getCount() {
		return infos==null?0:infos.size();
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
		ViewHolder holder;
		if(convertView==null){
			// Inflated without a parent; child lookups are cached in the holder so a reused view
			// skips findViewById.
			convertView=getInflater().inflate(view, null);
			holder=new ViewHolder();
			holder.photo=(ImageView) convertView.findViewById(viewid[0]);
			holder.title=(TextView) convertView.findViewById(viewid[1]);
			holder.backLayout=(LinearLayout) convertView.findViewById(viewid[2]);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}

		GlideImageLoader2.getInstance().display(holder.photo,infos.get(position).getImage().getImage());
		holder.title.setText(infos.get(position).getLabel());
		// The cast requires back_layout to sit inside a LinearLayout. For example, a 720-pixel
		// screen width with horizontalNum 4 yields a 180-pixel height, using integer division.
		LinearLayout.LayoutParams param=(LinearLayout.LayoutParams) holder.backLayout.getLayoutParams();
		param.height = AppConfig.getScreenWidth()/horizontalNum;
		holder.backLayout.setLayoutParams(param);
		return convertView;
	}
	
	class ViewHolder{
		public  ImageView photo;
		public  TextView title;
		public LinearLayout backLayout;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Clears the same list object the caller passed in, then drops the reference so getCount
		// returns 0.
		if(infos!=null){
			infos.clear();
			infos=null;
		}
	}

}
