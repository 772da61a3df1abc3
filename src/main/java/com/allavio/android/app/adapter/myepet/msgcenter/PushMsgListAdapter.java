/*
 * Binds push messages to rows with an HTML content line and a send time. There is no ViewHolder:
 * both TextViews are looked up through getViewId() on every bind, and the layout and ids come from
 * the base constructor.
 */
package com.allavio.android.app.adapter.myepet.msgcenter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.adapter.BasicAdapter;
import com.allavio.android.app.entity.myepet.msgcenter.EntityPushInfo;

import java.util.List;

/**
 * Rows of the push messages: the content (unread ones tagged) and the time it was sent.
 */
public class PushMsgListAdapter extends BasicAdapter {

	private List<EntityPushInfo> infos;

	public PushMsgListAdapter(LayoutInflater inflater, List<EntityPushInfo> infos) {
		// Index 0 receives the HTML content and index 1 the send time.
		super(inflater, R.layout.item_single_check_layout, new int[] { R.id.txt_single_list_content,
				R.id.txt_single_list_tip });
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
		if (convertView == null) {
			// getView() is the base class getter for the layout passed to super; inflation happens
			// only for a new row.
			convertView = getInflater().inflate(getView(), null);
		}
		EntityPushInfo info = infos.get(position);
		((TextView) convertView.findViewById(getViewId()[0])).setText(Html.fromHtml(info.getDisPlay()));
		((TextView) convertView.findViewById(getViewId()[1])).setText(info.getSendtime());
		return convertView;
	}

	@Override
	public void onDestory() {
		super.onDestory();
		// Clearing infos makes getCount report 0, so a list still attached draws nothing instead
		// of reading the dropped data.
		infos = null;
	}
}
