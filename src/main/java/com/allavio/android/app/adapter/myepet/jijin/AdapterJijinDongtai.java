/*
 * Binds a list of EntityEpetJijinDongtai entries to list rows, each showing a round avatar and a
 * line of text. getView inflates a row only when no recycled view is offered, and it caches the
 * row's two views in a ViewHolder through setTag so later binds skip the lookups.
 */
package com.allavio.android.app.adapter.myepet.jijin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinDongtai;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterJijinDongtai extends BitmapAdapter {
	/**
	 * The caller's list, kept by reference; getCount reads a null list as empty.
	 */
	private List<EntityEpetJijinDongtai> infos;

	public AdapterJijinDongtai(LayoutInflater inflater, List<EntityEpetJijinDongtai> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos==null ? 0 : infos.size();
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
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_epet_jijin_dongtai_layout, null);
			holder = new ViewHolder();
			holder.photo = (CirCularImage) convertView.findViewById(R.id.imgEpetJijinMainPhoto);
			holder.myTextView = (MyTextView) convertView.findViewById(R.id.txtEpetJijinMainDongtai);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The whole text comes from the entry's toString and is passed to setTextHtml, so changing
		// that method changes what the row shows.
		holder.myTextView.setTextHtml(infos.get(position).toString());
		ImageLoader.getInstance().displayPhoto(holder.photo, infos.get(position).getAvatar());
		return convertView;
	}

	class ViewHolder {
		public CirCularImage photo;
		public MyTextView myTextView;

	}

}
