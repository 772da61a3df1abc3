/*
 * Binds message-category entries to rows with an icon, an unread badge, a name, a time and the
 * latest tip text. The list is typed as BasicEntity, but every item is cast to EntityMessageInfo
 * in getView, so only that type may be put in it. An empty icon selects a bundled drawable and
 * hides the row's bottom line; a non-empty one is loaded through GlideImageLoader2 and shows the
 * line. Badge values go through one BadgeUpdater shared by all rows.
 */
package com.allavio.android.app.adapter.myepet.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.base.entity.EntityMessageInfo;
import com.allavio.android.app.base.widget.badeview.BGABadgeTextView;

import java.util.List;

import app.image.GlideImageLoader2;
import app.util.BadgeUpdater;

/**
 * 消息中心列表（ListView）：分类图标、未读角标、分类名、时间、最新一条内容；
 * 没有图标的条目为小E客服消息，显示本地小E图标并隐藏底边线
 */
public class AdapterMessageList extends BasicAdapter {

	private final int view = R.layout.message_center_list_head_item_layout;
	private final int[] viewId = { R.id.mImgHead, R.id.badge, R.id.mTvTitle, R.id.mTvTime, R.id.mTvContent,
			R.id.view_line };

	private List<BasicEntity> infos;
	/**
	 * One instance serves every row; each call passes it the row's badge view and this entry's
	 * value.
	 */
	private final BadgeUpdater badgeUpdater = new BadgeUpdater();

	public AdapterMessageList(LayoutInflater inflater, List<BasicEntity> infos) {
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
	public View getView(int position, View contentView, ViewGroup parent) {
		ViewHolder holder;
		if (contentView == null) {
			contentView = mInflater.inflate(view, null);
			holder = new ViewHolder();
			holder.head = (ImageView) contentView.findViewById(viewId[0]);
			holder.badge = (BGABadgeTextView) contentView.findViewById(viewId[1]);
			holder.title = (TextView) contentView.findViewById(viewId[2]);
			holder.time = (TextView) contentView.findViewById(viewId[3]);
			holder.content = (TextView) contentView.findViewById(viewId[4]);
			holder.line = contentView.findViewById(viewId[5]);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		// A ClassCastException here means an entity of another type was added to infos.
		EntityMessageInfo info = (EntityMessageInfo) infos.get(position);
		// TextUtils.isEmpty treats null and "" alike, so both take the bundled-icon branch. Both
		// branches set the line's visibility because rows are recycled.
		if (TextUtils.isEmpty(info.getIcon())) {
			holder.head.setImageResource(R.drawable.ico_message_center_xiaoe);
			holder.line.setVisibility(View.GONE);
		} else {
			GlideImageLoader2.getInstance().display(holder.head, info.getIcon());
			holder.line.setVisibility(View.VISIBLE);
		}
		// Called on every bind, so the badge view always receives this entry's value whatever row
		// it was used for before.
		badgeUpdater.updateBadge(holder.badge, info.getBadge());
		holder.title.setText(info.getName());
		holder.time.setText(info.getPubtime());
		holder.content.setText(info.getTip());
		return contentView;
	}

	private class ViewHolder {
		ImageView head;
		BGABadgeTextView badge;
		TextView title, time, content;
		View line;
	}
}
