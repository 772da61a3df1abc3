/*
 * Feeds the photo list of one GoodsDetailInfo to a gallery-style view, with one ImageView per
 * photo. Each photo loads through FinalBitmap as a 110x110 variant, using the placeholder set once
 * in the constructor. Recycled views keep their ImageView in a ViewHolder tag.
 */
package com.allavio.android.app.adapter.notlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.GoodsDetailInfo;

import net.tsz.afinal.FinalBitmap;

public class GoodsGalleryAdapter extends BaseAdapter {

	private Context context;
	private GoodsDetailInfo detailInfo;
	private FinalBitmap bitmap;
	public GoodsGalleryAdapter(Context context,GoodsDetailInfo detailInfo)
	{
		this.context=context;
		this.detailInfo=detailInfo;
		// The loading image configured here applies to every later display call made through this
		// instance.
		bitmap=FinalBitmap.create(context);
		bitmap.configLoadingImage(R.drawable.epet_photo_small_bg);
	}
	@Override
	public int getCount() {
		// A null photo list yields no items.
		return detailInfo.getPhotos()==null?0:detailInfo.getPhotos().size();
	}

	@Override
	public Object getItem(int position) {
		// The item is the photo's base URL value, without the size suffix that getView appends.
		return detailInfo.getPhotos().get(position).getUrls();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null)
		{
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.item_gallery_image_layout, null);
			holder.image=(ImageView)convertView.findViewById(R.id.detail_goodsImage);
			convertView.setTag(holder);
		}
		else
			holder=(ViewHolder)convertView.getTag();
		// The size suffix asks for the 110x110 variant of that photo.
		bitmap.display(holder.image,detailInfo.getPhotos().get(position).getUrls()+"-110-110-c.png");
		return convertView;
	}
	class ViewHolder
	{
		public ImageView image;
	}

}
