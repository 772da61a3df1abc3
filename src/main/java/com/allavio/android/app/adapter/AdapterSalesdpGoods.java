/*
 * Binds DPGoodsInfo entries to list rows that show a photo, subject, sale price, a second price
 * from getZprice, a reason text and a toggle button. The only interaction is the toggle, which
 * reports the row position and the inverted buy flag to the onDpSelectGoods listener. That
 * listener must be set before the first tap, because the call through it is not null-checked. The
 * adapter never writes the buy flag itself, so the button's look changes only after the entity
 * changes and the row is bound again.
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
import com.allavio.android.app.entity.EntityDetialDPInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterSalesdpGoods extends BasicAdapter
{
	private FinalBitmap bitmap = null;
	private List<EntityDetialDPInfo.DPGoodsInfo> infos = null;
	//定义选择商品的接口
	private onDpSelectGoods selectGoods;
	public void setSelectGoods(onDpSelectGoods selectGoods)
	{
		this.selectGoods = selectGoods;
	}
	
	/**
	 * Keeps the list from info.getGoodsInfos(), and null gives zero rows. viewId needs six ids, in
	 * order: photo, subject, price, second price, toggle and reason.
	 */
	public AdapterSalesdpGoods(FinalBitmap bitmap,LayoutInflater inflater,int view,int[] viewId, EntityDetialDPInfo info,Resources resouces) {
		super(inflater, view, viewId,resouces);
		this.bitmap = bitmap;
		this.infos = info.getGoodsInfos();
	}
	@Override
	public int getCount() {
		return  infos == null ? 0 :infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids follow row order rather than the goods.
		return position;
	}

	@Override
	public View getView(  final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		final EntityDetialDPInfo.DPGoodsInfo info=infos.get(position);
		// Children are looked up only when a row is first inflated; recycled rows take the holder
		// from the tag.
		if (view == null) { 
			view =  getInflater().inflate(getView(), null);
			int[] viewId=getViewId();
			holder = new ViewHolder();
			holder.photo=  (ImageView) view.findViewById(viewId[0]);
			holder.subject= (TextView) view.findViewById(viewId[1]);
			holder.price=(TextView) view.findViewById(viewId[2]);
			holder.zprice=(TextView) view.findViewById(viewId[3]);
			holder.select_btn=(Button) view.findViewById(viewId[4]);
			holder.tip = (TextView) view.findViewById(viewId[5]);
			view.setTag(holder);
		}
		holder=(ViewHolder) view.getTag();	
		// One drawable is used as both the placeholder and the failure image.
		bitmap.display(holder.photo, info.getPhoto()+"-100-100-c.png",getBitmap(R.drawable.epet_photo_small_bg),getBitmap(R.drawable.epet_photo_small_bg));		
		holder.subject.setText(info.getSubject());
		holder.subject.setTag(info);
		holder.price.setText("￥"+info.getSale_price());
		holder.zprice.setText("￥"+info.getZprice());
		holder.tip.setText(info.getReason());
		// Each branch sets background, text color and text, so a recycled row drops the look of
		// the goods it showed before.
		if(info.isIsbuy()){
			holder.select_btn.setBackgroundResource(R.drawable.btn_gra_style);
			holder.select_btn.setTextColor(getResources().getColor(R.color.gray_text_color));
			holder.select_btn.setText(getResources().getString(R.string.click_cancel));
		}else{
			holder.select_btn.setTextColor(getResources().getColor(R.color.write));
			holder.select_btn.setBackgroundResource(R.drawable.btn_yellow_style);
			holder.select_btn.setText(getResources().getString(R.string.aconce_buy));
		}
		// Rebound on every call with this call's position and entity, because the row view may be
		// reused for another position.
		holder.select_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectGoods.selectGoods( position , !info.isIsbuy());
			}
		});
		return view;
	}
	class ViewHolder{
		private ImageView photo;
		public TextView subject;
		public TextView price;
		public TextView zprice;
		private Button select_btn;
		private TextView tip;
	}
		
	//定义选择商品的接口
	public interface onDpSelectGoods
	{
			public void selectGoods(int posi,boolean isBuy);//posi表示商品所在的位置
	}
}
