/*
 * Binds a list of EntityEpetJijinBrank entries to rows that show an avatar and three text fields:
 * name, income total and time. getView reuses a recycled row when one is given, keeping its views
 * in a ViewHolder via setTag, and inflates the fixed layout only otherwise. It reads the same
 * getters as the friends adapter but has no order column.
 */
package com.allavio.android.app.adapter.myepet.jijin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinBrank;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterJijinProfit extends BitmapAdapter {
	private final int view = R.layout.item_epet_jijin_brank_layout;
	/**
	 * getView maps indexes 0 to 3 to photo, name, money and time.
	 */
	private final int viewid[] = { R.id.imgEpetJijinBrankPhoto, R.id.txtEpetJijinBrankName, R.id.txtEpetJijinBrankMoney, R.id.txtEpetJijinBrankTime };
	/**
	 * The caller's list, kept by reference; getCount reads null as empty, and rows follow the
	 * list's order.
	 */
	private List<EntityEpetJijinBrank> infos;

	public AdapterJijinProfit(LayoutInflater inflater, List<EntityEpetJijinBrank> infos) {
		super(inflater);
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos == null ? 0 : infos.size();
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
			convertView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.photo = (CirCularImage) convertView.findViewById(viewid[0]);
			holder.txtName = (MyTextView) convertView.findViewById(viewid[1]);
			holder.txtMoney = (MyTextView) convertView.findViewById(viewid[2]);
			holder.txtTime = (MyTextView) convertView.findViewById(viewid[3]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The entry is read once per bind, and its three values are passed to setTextHtml.
		EntityEpetJijinBrank info = infos.get(position);
		holder.txtName.setTextHtml(info.getFriendName());
		holder.txtMoney.setTextHtml(info.getIncomeTotal());
		holder.txtTime.setTextHtml(info.getTime());
		ImageLoader.getInstance().displayPhoto(holder.photo, infos.get(position).getAvatar());
		return convertView;
	}

	class ViewHolder {
		public CirCularImage photo;
		public MyTextView txtName;
		public MyTextView txtMoney;
		public MyTextView txtTime;

	}

}
