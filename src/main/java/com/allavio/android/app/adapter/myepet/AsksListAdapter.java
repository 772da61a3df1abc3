/*
 * Binds a user's question entries to rows showing a product photo, subject, publish time, question
 * text, reply and an optional follow-up reply. Views are found once per inflated row and cached in
 * a ViewHolder tag. setBitmap must be called before the first bind because getView calls the
 * loader unconditionally. onDestory clears that reference, so no row may be bound afterwards.
 */
package com.allavio.android.app.adapter.myepet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.EntityMyAsksInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 我的咨询列表：商品图片、商品名、发表时间、咨询内容、回复及追加回复（没有追加回复时隐藏）
 */
public class AsksListAdapter extends BasicAdapter {

	private final int view = R.layout.item_myasks_layout;
	/**
	 * Seven ids read by position; the last one is the container holding the follow-up reply, and
	 * it is hidden as a whole when there is none.
	 */
	private final int[] viewId = { R.id.myasks_photo, R.id.my_asks_title, R.id.my_asks_time_text,
			R.id.my_asks_content_text, R.id.myasks_reply_text, R.id.myasks_replyr_text,
			R.id.myasks_replyr_linear };

	private List<EntityMyAsksInfo> infos;
	private FinalBitmap bitmap;

	public AsksListAdapter(LayoutInflater inflater, List<EntityMyAsksInfo> infos) {
		super(inflater);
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
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = getInflater().inflate(view, null);
			holder = new ViewHolder();
			holder.image_head = (ImageView) contentView.findViewById(viewId[0]);
			holder.title = (TextView) contentView.findViewById(viewId[1]);
			holder.time = (TextView) contentView.findViewById(viewId[2]);
			holder.content = (TextView) contentView.findViewById(viewId[3]);
			holder.reply = (TextView) contentView.findViewById(viewId[4]);
			holder.replyr = (TextView) contentView.findViewById(viewId[5]);
			holder.reply_linear = (LinearLayout) contentView.findViewById(viewId[6]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		EntityMyAsksInfo info = infos.get(position);
		bitmap.display(holder.image_head, info.getPhoto());
		holder.title.setText(info.getSubject());
		// The stored publish time is shown after a fixed label, with no reformatting.
		holder.time.setText("发表时间:" + info.getPubtime());
		holder.content.setText(info.getContent());
		holder.reply.setText(info.getReply());
		String replyr = info.getReplyr();
		// Null and empty both hide the whole follow-up container, e.g. "" gives GONE while "ok"
		// gives VISIBLE with that text. Both branches set visibility because a recycled row may
		// have been hidden for an earlier entry.
		if (replyr == null || "".equals(replyr)) {
			holder.reply_linear.setVisibility(View.GONE);
		} else {
			holder.reply_linear.setVisibility(View.VISIBLE);
			holder.replyr.setText(replyr);
		}
		return contentView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Cleared after the base cleanup so this adapter no longer holds the loader; any getView
		// after this point would fail on the display call.
		bitmap = null;
	}

	private class ViewHolder {
		ImageView image_head;
		TextView title, time, content, reply, replyr;
		LinearLayout reply_linear;
	}
}
