/*
 * Binds site messages to rows showing the sender's photo, an HTML subject and the update time. The
 * layout and three ids go to the base constructor and are read back once per inflated row into a
 * ViewHolder tag. The photo comes from the message's user through the FinalBitmap set with
 * setBitmap; onDestory clears both the list and the loader.
 */
package com.allavio.android.app.adapter.myepet.msgcenter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.msgcenter.EntityMsgInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the site messages: the sender's photo, the subject (unread ones tagged) and the time.
 */
public class MsgCenterListAdapter extends BasicAdapter {

	private List<EntityMsgInfo> infos;

	private FinalBitmap bitmap;

	public MsgCenterListAdapter(LayoutInflater inflater, List<EntityMsgInfo> infos) {
		// The ids map by position to photo, subject and time in getView.
		super(inflater, R.layout.item_orderdetial_goods_layout, new int[] { R.id.order_detial_goods_photo,
				R.id.order_detial_goodsname, R.id.order_detial_goods_price });
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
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
			convertView = getInflater().inflate(getView(), null);
			// Read into a local once, since all three lookups use it.
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.photo = (ImageView) convertView.findViewById(viewId[0]);
			holder.subject = (TextView) convertView.findViewById(viewId[1]);
			holder.time = (TextView) convertView.findViewById(viewId[2]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EntityMsgInfo info = infos.get(position);
		// The photo is cleared when there is no loader or no user, so a recycled row never keeps
		// an earlier sender's picture; otherwise the user's photo is displayed.
		if (bitmap != null && info.getUser() != null)
			bitmap.display(holder.photo, info.getUser().getPhoto());
		else
			holder.photo.setImageDrawable(null);
		// getDisPlay supplies the HTML that is shown; any unread marking has to come from that
		// string, because the adapter adds none.
		holder.subject.setText(Html.fromHtml(info.getDisPlay()));
		holder.time.setText(info.getUpdatetime());
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// After this getCount returns 0, so an attached list shows no rows instead of reading the
		// released list.
		infos = null;
		bitmap = null;
	}

	class ViewHolder {
		public ImageView photo;
		public TextView subject;
		public TextView time;
	}
}
