/*
 * Backs an endlessly scrolling banner of index images by reducing every position modulo the list
 * size, so scrolling keeps cycling through the same entries. Each bind reports the reduced index
 * to the MainIndexFragment through changePointView. A Handler built on the creating thread calls
 * notifyDataSetChanged when it receives a message whose what is 0.
 */
package com.allavio.android.app.adapter.notlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.IndexImageInfo;
import com.allavio.android.app.fragment.MainIndexFragment;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

@SuppressLint("HandlerLeak") public class ImageAdapter extends BaseAdapter 
{
	private Context context;	
	private MainIndexFragment fragment;
	public List<IndexImageInfo> imageInfos;
	/**
	 * Gives the anonymous handler a reference to this adapter.
	 */
	private ImageAdapter self;
	/**
	 * One shared field, overwritten on every getView call, so it only refers to the image view
	 * bound last.
	 */
	private ImageView imageView;
	private Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try{
				switch(msg.what)
				{
				case 0:
					self.notifyDataSetChanged();
					break;
				}
				super.handleMessage(msg);
			}catch(Exception e){}
		}
	};	//消息处理器
	private FinalBitmap bitmap;
	public ImageAdapter(FinalBitmap bitmap,Context context,MainIndexFragment fragment,List<IndexImageInfo> imageInfos)
	{
		this.context = context;
		this.fragment = fragment;
		self = this;
		this.imageInfos = imageInfos;
		this.bitmap=bitmap;
	}
	
	@Override
	public int getCount() {
		// The count is effectively endless. Every position is reduced with % imageInfos.size(), so
		// an empty list reports no rows.
		return imageInfos.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) 
	{
		// With three images, position 7 maps to entry 1.
		return imageInfos.get(position%imageInfos.size()).getSrc();
	}

	@Override
	public long getItemId(int position) {
		// Ids repeat every cycle; with three images, positions 1, 4 and 7 all get id 1.
		return (position%imageInfos.size());
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		if(convertView==null)
		{
			convertView=View.inflate(context, R.layout.item_gallery_layout, null);
			imageView=(ImageView)convertView.findViewById(R.id.gallery_image);
			convertView.setTag(imageView);
		}
		else
			imageView=(ImageView)convertView.getTag();
		int curr=position%imageInfos.size();
		// Clears the loading placeholder on the FinalBitmap passed in by the caller before each
		// display, so banner images show no placeholder while loading.
		bitmap.configLoadingImage(null);
		bitmap.display(imageView, imageInfos.get(curr).getSrc());
		// Called on every bind with the reduced index.
		fragment.changePointView(position%imageInfos.size());
		// The image view's tag is set to the entry it now shows.
		imageView.setTag(imageInfos.get(curr));
		return convertView;
	}

}
