/*
 * Binds EntityIndexReply entries to a fixed layout of two images and three texts, caching views in
 * a ViewHolder tag. Both the avatar and the star rating are images fetched by address through the
 * FinalBitmap given to setBitmap.
 */
package com.allavio.android.app.adapter.home.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.basic.api.adapter.BasicAdapter;
import com.allavio.android.app.entity.index.EntityIndexReply;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * 首页回复列表：用户头像、星级、用户名、用户组、回复内容
 */
public class IndexReplyAdapter extends BasicAdapter {

	private final int view = R.layout.item_index_reply_layout;
	/**
	 * Order matters: getView reads index 0 as the avatar, 1 as the star image, 2 as the name, 3 as
	 * the group title and 4 as the content. So the id at index 3 must be a TextView even though
	 * its name starts with img.
	 */
	private final int[] viewId = { R.id.item_imageview_id, R.id.ratIndexReply,
			R.id.txtIndexReplyName, R.id.img_user_group_name, R.id.item_textview_id };

	private List<EntityIndexReply> infos;
	private FinalBitmap bitmap;

	public IndexReplyAdapter(LayoutInflater inflater, List<EntityIndexReply> infos) {
		super(inflater);
		this.infos = infos;
	}

	public void setBitmap(FinalBitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getCount() {
		// A null list counts as no rows, while getItem and getView index the list directly.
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
			holder.avatar = (ImageView) contentView.findViewById(viewId[0]);
			holder.star = (ImageView) contentView.findViewById(viewId[1]);
			holder.username = (TextView) contentView.findViewById(viewId[2]);
			holder.grouptitle = (TextView) contentView.findViewById(viewId[3]);
			holder.content = (TextView) contentView.findViewById(viewId[4]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		EntityIndexReply info = infos.get(position);
		// Both images load only once setBitmap has supplied a loader. The three texts are set on
		// every bind.
		if (bitmap != null) {
			bitmap.display(holder.avatar, info.getAvatar());
			bitmap.display(holder.star, info.getStarurl());
		}
		holder.username.setText(info.getUsername());
		holder.grouptitle.setText(info.getGrouptitle());
		holder.content.setText(info.getContent());
		return contentView;
	}

	class ViewHolder {
		public ImageView avatar;
		public ImageView star;
		public TextView username;
		public TextView grouptitle;
		public TextView content;
	}
}
