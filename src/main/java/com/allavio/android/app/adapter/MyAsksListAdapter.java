/*
 * Binds MyAsksInfo questions to rows showing an avatar, subject, publish time, content and reply,
 * using a ViewHolder cached in each row's tag. The adapter builds its own LayoutInflater from the
 * context and passes null to the superclass, so rows are inflated with that field. The reply
 * container is shown only when replyr holds text.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.entity.myepet.MyAsksInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class MyAsksListAdapter extends BasicAdapter {

	class ViewHolder {
		public ImageView image_head;
		public TextView title, time, content, reply, replyr;
		public LinearLayout reply_linear;
	}

	private List<MyAsksInfo> infos = new ArrayList<MyAsksInfo>();
	private FinalBitmap bitmap;
	/**
	 * Used in place of the inherited inflater, which the constructor sets to null.
	 */
	private LayoutInflater inflater;

	public MyAsksListAdapter(Context context, int view, int[] viewId,
			List<MyAsksInfo> infos, Resources r) {
		super(null, view, viewId, r);
		this.infos = infos;
		inflater = LayoutInflater.from(context);
		bitmap = FinalBitmap.create(context);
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
	public View getView(int position, View contentView, ViewGroup parent) {
		MyAsksInfo Info = infos.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			int[] viewIds = getViewId();
			contentView = inflater.inflate(getView(), null);
			myholder = new ViewHolder();

			myholder.image_head = (ImageView) contentView
					.findViewById(viewIds[0]);
			myholder.title = (TextView) contentView.findViewById(viewIds[1]);
			myholder.time = (TextView) contentView.findViewById(viewIds[2]);
			myholder.content = (TextView) contentView.findViewById(viewIds[3]);
			myholder.reply = (TextView) contentView.findViewById(viewIds[4]);
			myholder.replyr = (TextView) contentView.findViewById(viewIds[5]);
			myholder.reply_linear = (LinearLayout) contentView.findViewById(viewIds[6]);

			contentView.setTag(myholder);
		} else
			myholder = (ViewHolder) contentView.getTag();

		bitmap.display(myholder.image_head, Info.getPhoto() + "-100-100-c.png"
				, getBitmap(R.drawable.epet_photo_small_bg)
				, getBitmap(R.drawable.epet_photo_small_bg));

		myholder.title.setText(Info.getSubject());
		
		// The tag carries the item on the title view and is set again on every bind, so it matches
		// the row's current position.
		myholder.title.setTag(Info);
		
		String time = Info.getPubtime();
		// Prefixed with a fixed label; a null pubtime shows as the label followed by the text
		// null.
		myholder.time.setText("发表时间:" + time);
		myholder.content.setText(Info.getContent());
		myholder.reply.setText(Info.getReply());

		String replyr = Info.getReplyr();
		// Both null and empty count as no reply. GONE also removes the container's space. VISIBLE
		// must be restored explicitly because an earlier item may have hidden the container in a
		// recycled row.
		if (replyr == null || "".equals(replyr)) {
			myholder.reply_linear.setVisibility(View.GONE);
		} else {
			myholder.reply_linear.setVisibility(View.VISIBLE);
			myholder.replyr.setText(replyr);
		}

		return contentView;
	}

}
