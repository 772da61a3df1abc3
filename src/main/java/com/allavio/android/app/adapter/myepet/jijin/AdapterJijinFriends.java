/*
 * Binds a list of EntityEpetJijinFriend entries to rows that show an avatar and four text fields:
 * name, income total, time and order total. The layout id and the view id table are fixed fields.
 * getView inflates a row only when no recycled view is given and keeps the found views in a
 * ViewHolder via setTag. Every bind rewrites all five views, so a recycled row keeps nothing from
 * the entry it showed before.
 */
package com.allavio.android.app.adapter.myepet.jijin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavio.android.app.R;
import com.allavio.android.app.api.basic.adapter.BitmapAdapter;
import com.allavio.android.app.base.imageloader.ImageLoader;
import com.allavio.android.app.entity.myepet.jijin.EntityEpetJijinFriend;
import com.widget.library.image.circular.CirCularImage;
import com.widget.library.widget.MyTextView;

import java.util.List;

public class AdapterJijinFriends extends BitmapAdapter {
	private final int view = R.layout.item_epet_jijin_friends_layout;
	/**
	 * Order matters: getView maps indexes 0 to 4 to photo, name, money, time and order.
	 */
	private final int viewid[] = { R.id.imgEpetJijinFriendPhoto, R.id.txtEpetJijinFriendName, R.id.txtEpetJijinFriendMoney, R.id.txtEpetJijinFriendTime, R.id.txtEpetJijinFriendOrders };
	private List<EntityEpetJijinFriend> infos;

	public AdapterJijinFriends(LayoutInflater inflater, List<EntityEpetJijinFriend> infos) {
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
			holder.txtOrder = (MyTextView) convertView.findViewById(viewid[4]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityEpetJijinFriend info = infos.get(position);
		// All four text values go through setTextHtml rather than setText.
		holder.txtName.setTextHtml(info.getFriendName());
		holder.txtMoney.setTextHtml(info.getIncomeTotal());
		holder.txtTime.setTextHtml(info.getTime());
		holder.txtOrder.setTextHtml(info.getOrderTotal());
		// The avatar value is handed to the shared ImageLoader instance together with the row's
		// photo view.
		ImageLoader.getInstance().displayPhoto(holder.photo, infos.get(position).getAvatar());
		return convertView;
	}

	class ViewHolder {
		public CirCularImage photo;
		public MyTextView txtName;
		public MyTextView txtMoney;
		public MyTextView txtTime;
		public MyTextView txtOrder;
	}

}
