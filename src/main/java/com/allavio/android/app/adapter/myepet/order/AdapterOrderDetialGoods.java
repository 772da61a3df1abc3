/*
 * Lists the goods of one order on its detail screen. Each row shows a photo, name, specification,
 * price with a ¥ prefix and quantity with an x prefix. getView inflates a row only when no
 * recycled view is given, caches its child views in a ViewHolder tag, then fills them from the
 * entry at the position; the tips line is handed to SendPackageBinder together with the entry.
 * alertDialog attaches a click handler that shows a given text in a dialog and reports the tap to
 * Sensors analytics.
 */
package com.allavio.android.app.adapter.myepet.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.EntityGoodsInfo;
import com.pay.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.widget.library.dialog.AlertDialog2;

import java.util.List;

import app.analytics.SendPackageBinder;

public class AdapterOrderDetialGoods extends BitmapAdapter 
{
    private List<EntityGoodsInfo> infos;

    private final int view = R.layout.item_epet_order_detail_goods;// 适配器单元布局索引
    private final int[] viewId = {
            R.id.item_imageview_id,// 商品图片
            R.id.item_textview_id,// 商品名
            R.id.item_format_id,// 规格
            R.id.item_price_id,// 价格
            R.id.item_number_id,// 数量
            R.id.item_tips_id,// tips
    };
    
    public AdapterOrderDetialGoods(LayoutInflater inflater,
    		List<EntityGoodsInfo> infos) 
	{
		super(inflater);
		this.infos = infos;
	}
	
	/**
	 * 备注对话框
	 * 
	 * @param view
	 * @param text
	 */
	private void alertDialog(View view, final String text) 
	{
		// Each call replaces any earlier click listener on the view, so one view only ever shows
		// the text from the most recent call.
		view.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) 
			{
				new AlertDialog2(context, text).show();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}
	@Override
	public int getCount() 
	{
		return (null == infos) ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// There is no bounds check, so a position outside the list throws from List.get.
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View view = null;
		ViewHolder holder = null;
        if(null == convertView)
        {
        	view = getInflater().inflate(this.view, null);
        	holder = new ViewHolder();
        	// Child views are looked up once per inflated row; recycled rows reuse these
        	// references from the tag instead of searching the view tree again.
        	holder.photo = (ImageView)view.findViewById(viewId[0]);
        	holder.subject = (TextView)view.findViewById(viewId[1]);
        	holder.format = (TextView)view.findViewById(viewId[2]);
        	holder.price = (TextView)view.findViewById(viewId[3]);
        	holder.num = (TextView)view.findViewById(viewId[4]);
			holder.tips = (TextView)view.findViewById(viewId[5]);
			holder.questionImageView = view.findViewById(R.id.item_questiontips_imageview_id);
			holder.questionLayout = view.findViewById(R.id.item_questiontips_layout_id);
        	view.setTag(holder);
        }
        else
        {
        	view = convertView;
        	holder = (ViewHolder)view.getTag();
        }
        EntityGoodsInfo info = this.infos.get(position);
        holder.subject.setText(info.getSubject());
        holder.format.setText(info.getFormat());
        holder.price.setText("¥"+info.getPrice());
        holder.num.setText("x"+info.getNum());
        // The image is loaded through DisPlayGoods from BitmapAdapter, using the entry's photo
        // value.
        DisPlayGoods(holder.photo, info.getPhoto());

		// The tips view is filled by SendPackageBinder from the whole entry, not from a field read
		// here.
		SendPackageBinder.bindSendPackage(holder.tips,info);
        
        return view;
	}

	class ViewHolder
	{
		public ImageView photo;
		public TextView subject;
		public TextView format;
		public TextView price;
		public TextView num;
		public TextView tips;
		public View questionImageView;
		public View questionLayout;
	}
}
