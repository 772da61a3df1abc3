/*
 * Lists the user's pets, one row per EntityPetInfo, with photo, name, sex icon, type name, a
 * main-pet marker and update and delete controls. Clicks are reported through
 * BasicAdapter.OnAdapterClick with an action code and the row position: 0 for the photo, 1 for
 * update, 2 for delete. Rows are recycled through a ViewHolder stored as the view's tag, so every
 * bind resets each child.
 */
package com.allavio.android.app.adapter.myepet.pet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.pet.EntityPetInfo;
import com.pay.library.R;
import com.widget.library.widget.CheckImageView;

import java.util.List;

public class AdapterMypets extends BitmapAdapter {
    
	private List<EntityPetInfo> infos;
	
	private int view=R.layout.item_pet_list;
	
	private int viewid[]={
		R.id.item_imageview_id,
		R.id.item_textview_id,
		R.id.image_mypet_sex,
		R.id.image_mypet_type,
		R.id.view_mypet_update,
		R.id.view_mypet_delete,
		R.id.ico_main_pet
	};
	
	/**
	 * Sex icons handed to the CheckImageView, with female at index 0 and male at index 1.
	 */
	private final int imgids[]={
			R.drawable.ico_sex_pet_female,
			R.drawable.ico_sex_pet_male
	};
	
	public AdapterMypets(LayoutInflater inflater, List<EntityPetInfo> infos) {
		super(inflater);
		this.infos=infos;
	}

	@Override
	public int getCount() {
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
		ViewHolder holder;
		if(convertView==null){
			convertView=getInflater().inflate(view, null);
			holder=new ViewHolder();
			holder.photo=(ImageView) convertView.findViewById(viewid[0]);
			holder.title=(TextView) convertView.findViewById(viewid[1]);
			holder.imgSex=(CheckImageView) convertView.findViewById(viewid[2]);
			// Set only once per inflated view, because the icon pair does not depend on the item.
			holder.imgSex.setResources(imgids);
			holder.type=(TextView) convertView.findViewById(viewid[3]);
			holder.update=convertView.findViewById(viewid[4]);
			holder.delete=convertView.findViewById(viewid[5]);
			holder.main=convertView.findViewById(viewid[6]);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		EntityPetInfo info=infos.get(position);
		
		
		DisPlayPhoto(holder.photo, info.getPhoto());
		// A fresh listener is attached on every bind, so a recycled row reports its current
		// position rather than the one it was created for.
		holder.photo.setOnClickListener(new BasicAdapter.OnAdapterClick(0, position));
		
		holder.title.setText(info.getPetname());
		// Only sex value 1 sets the checked state; any other value leaves it unchecked.
		holder.imgSex.setChecked(info.getSex()==1);
		holder.type.setText(info.getPtname());
		
		holder.update.setOnClickListener(new BasicAdapter.OnAdapterClick(1, position));
		
		holder.delete.setOnClickListener(new BasicAdapter.OnAdapterClick(2, position));
		
		// Both branches are needed because a recycled row may still show the marker from an
		// earlier main pet. Only is_main equal to 1 shows it.
		if(info.getIs_main()==1){
			holder.main.setVisibility(View.VISIBLE);
		}else{
			holder.main.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		public  ImageView photo;
		public  TextView title;
		public CheckImageView imgSex;
		public TextView type;
		public View update;
		public View delete;
		public View main;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// The list was stored by reference, so this clears the caller's list itself. getCount then
		// returns 0.
		if(infos!=null){
			infos.clear();
			infos=null;
		}
	}

	
}
