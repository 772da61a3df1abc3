/*
 * Binds sales goods to list rows showing photo, subject, price, remaining count and a buy or
 * cancel button whose look follows each item's isbuy flag. A button click hands the row position
 * and the opposite flag to the onMakeSelectGoods listener. The adapter never changes the flag
 * itself, so a row only changes once the listener updates the item and the row is bound again.
 */
package com.allavio.android.app.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.EntitySalesmakeInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterSalesmakeGoods extends BasicAdapter{

	private FinalBitmap bitmap = null;	
	
	private List<EntitySalesmakeInfo.SalesMAKEGoods> infos = null;
	
	/**
	 * setSelectGoods must be called before any button is clicked, because onClick calls this
	 * listener without a null check.
	 */
	private onMakeSelectGoods selectGoods;
	
	public void setSelectGoods(onMakeSelectGoods selectGoods) {
		this.selectGoods = selectGoods;
	}

	


	public AdapterSalesmakeGoods(FinalBitmap bitmap, LayoutInflater mInflater,
			int mView, int[] mViewId, EntitySalesmakeInfo entitySalesmakeInfo, Resources resources) {
		super(mInflater, mView, mViewId,resources);
		this.bitmap = bitmap;
		// The list is read once here: getCount treats a null list as zero rows, but getItem and
		// getView expect it non-null.
		this.infos = entitySalesmakeInfo.getList();
	}

	@Override
	public int getCount() {
		return infos ==null?0:infos.size();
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
		final EntitySalesmakeInfo.SalesMAKEGoods info = infos.get(position);
			if(row==null)
			{
				row = this.getInflater().inflate(this.getView(), null);
						
				// The id array must hold at least five ids, in the order photo, subject, price,
				// count, button.
				int[] mViewId = this.getViewId();
			
				holder = new ViewHolder();						
				holder.photo = (ImageView)row.findViewById(mViewId[0]);
				holder.subject = (TextView)row.findViewById(mViewId[1]);
				holder.price = (TextView)row.findViewById(mViewId[2]);
				holder.count  =(TextView)row.findViewById(mViewId[3]);
				holder.select_btn = (Button)row.findViewById(mViewId[4]);
				row.setTag(holder);
			}
			else
			{
				holder = (ViewHolder)row.getTag();
			}
			
			
			
			bitmap.display(holder.photo,info.getPhoto()+"-100-100-c.png",this.getBitmap(R.drawable.epet_photo_small_bg),this.getBitmap(R.drawable.epet_photo_small_bg));	
			holder.subject.setText(info.getSubject());
			holder.subject.setTag(info);
			holder.price.setText("￥"+info.getSale_price());	
			holder.count.setText(info.getLeftnum()+"");
			// Both branches set background, text color and text, so a recycled row never keeps the
			// other state's look.
			if(info.isIsbuy()==true)
			{
				holder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
				holder.select_btn.setTextColor(this.getResources().getColor(R.color.gray_text_color));
				holder.select_btn.setText(this.getResources().getString(R.string.click_cancel));
			}
			else
			{
				holder.select_btn.setTextColor(this.getResources().getColor(R.color.write));
				holder.select_btn.setBackgroundResource(R.drawable.btn_yellow_style);
				holder.select_btn.setText(this.getResources().getString(R.string.aconce_buy));
			}
			
			// A fresh listener on every bind makes a recycled button refer to this position and
			// item rather than the one it showed before.
			holder.select_btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A bought item asks to cancel (false) and an unbought one asks to buy (true).
					selectGoods.selectGoods(position, !info.isIsbuy());
				}
			});
		return row;
	}
	
	class ViewHolder
	{
		private ImageView photo; 
		public TextView subject;
		public TextView price;
		public TextView count;
		private Button select_btn;
	}
	
	public interface onMakeSelectGoods
	{
		void selectGoods(int potion,boolean isbuy);
	}

}
