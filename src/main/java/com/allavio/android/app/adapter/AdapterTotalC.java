/*
 * Binds replacement goods to list rows showing photo, subject, current price, a struck-through old
 * price and a change button. A click on the button only reports the item's gid to the ChangeBuy
 * listener, which decides what the change does. Child views are looked up once per inflated row
 * and cached in a ViewHolder kept as the row tag.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntityTotalCInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterTotalC extends BasicAdapter {

	private FinalBitmap bitmap = null;
	
	/**
	 * The constructor replaces this empty list, so a null argument leaves getCount returning zero.
	 */
	private List<EntityTotalCInfo> infos = new ArrayList<EntityTotalCInfo>();
	
	private ChangeBuy changeBuy;
	
	
	
	/**
	 * Must be set before any change button is clicked; onClick calls the listener without a null
	 * check.
	 */
	public void setChangeBuy(ChangeBuy changeBuy) {
		this.changeBuy = changeBuy;
	}
	
	public AdapterTotalC(FinalBitmap bitmap,LayoutInflater inflater,int mView,int[] mViewId,List<EntityTotalCInfo> infos,Resources resources){
		
		super(inflater,mView,mViewId,resources);
		
		this.infos = infos;
		
		this.bitmap = bitmap;
	}

	@Override
	public int getCount() {
		return infos == null?0:infos.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;
		final EntityTotalCInfo info = infos.get(position);
		if(row == null)
		{
			row = this.getInflater().inflate(this.getView(), null);
			
			// At least five ids are expected: photo, subject, price, old price, button.
			int mviewId[] = this.getViewId();
			
			holder = new ViewHolder();
			
			holder.photo = (ImageView)row.findViewById(mviewId[0]);
			holder.subject = (TextView)row.findViewById(mviewId[1]);
			holder.price = (TextView)row.findViewById(mviewId[2]);
			holder.price_g = (TextView)row.findViewById(mviewId[3]);
			holder.change_btn = (Button)row.findViewById(mviewId[4]);
			
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}
		
		
		bitmap.display(holder.photo,info.getPhoto()+"-100-100-c.png", this.getBitmap(R.drawable.epet_photo_small_bg), this.getBitmap(R.drawable.epet_photo_small_bg));
		holder.subject.setText(info.getSubject());
		holder.subject.setTag(info);
		holder.price.setText("￥"+info.getSale_price());
		holder.price_g.setText("￥"+info.getDelprice());
		// The strike-through flag is added to the existing paint flags, so the other paint flags
		// are kept.
		holder.price_g.getPaint().setFlags(holder.price_g.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		// Set on each bind so a recycled row reports the gid of the item it now shows.
		holder.change_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				changeBuy.Buy(info.getGid());
			}
		});			
		
		return row;
	}
	
	class ViewHolder
	{
		private ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView price_g;
		private Button change_btn;
	}
	
	
	/**
	 * The gid passed is the one of the row whose button was pressed.
	 */
	public interface ChangeBuy
	{
		void Buy(String gid);
	}
}
