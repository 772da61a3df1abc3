/*
 * Binds a list of index ad entries to rows holding a single image, whose height is set once at
 * inflation from the value passed to the constructor. Images load through an injected FinalBitmap
 * when setBitmap has been called, and otherwise through the inherited DisPlayGoods. The loader is
 * chosen on each bind, so a later setBitmap call affects only rows bound after it.
 */
package com.allavio.android.app.adapter.index.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.entity.ad.EntityIndexAdInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class AdapterIndexBrand extends BitmapAdapter {
	
	/**
	 * 维护的View的布局信息
	 */
	public final int view = R.layout.item_index_brand_layout;
	public final int[] viewid = new int[]{R.id.imgIndexBrand};
	private List<EntityIndexAdInfo> infos;
	/**
	 * The constructor always overwrites this default with its height argument.
	 */
	private int heightItem=100;
	private FinalBitmap bitmap;
	
	public AdapterIndexBrand(LayoutInflater inflater,List<EntityIndexAdInfo> infos,int height) {
		super(inflater);
		this.infos=infos;
		this.heightItem=height;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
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
	public View getView(final int posi, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			convertView = getInflater().inflate(R.layout.item_index_brand_layout, null);
			holder = new ViewHolder();
			holder.photo=(ImageView) convertView.findViewById(viewid[0]);
			// The height is applied only when the row is inflated; recycled rows keep the size
			// they got then.
			setLayout(holder.photo,heightItem);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		EntityIndexAdInfo info = infos.get(posi);
		if (bitmap != null) {
			bitmap.display(holder.photo, info.getSrc());
		} else {
			this.DisPlayGoods(holder.photo,info.getSrc());
		}
		return convertView;
	}
				
	class ViewHolder{
		public ImageView photo;
	}

}
