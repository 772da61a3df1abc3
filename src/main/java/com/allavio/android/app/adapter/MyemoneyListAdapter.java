/*
 * Binds MyEmoneyInfo records to rows with amount, type, action time and remark, caching the four
 * text views in a ViewHolder on the row's tag. The inflater comes from the context passed in, and
 * the superclass gets null for both inflater and resources.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.entity.myepet.MyEmoneyInfo;

import java.util.ArrayList;
import java.util.List;

public class MyemoneyListAdapter extends BasicAdapter {

	class ViewHolder {
		public TextView change_money, type, time, describe;
	}

	private List<MyEmoneyInfo> infos = new ArrayList<MyEmoneyInfo>();

	public MyemoneyListAdapter(Context context, int view, int[] viewId, List<MyEmoneyInfo> infos) {
		super(null, view, viewId, null);
		this.infos = infos;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Set in the constructor; the superclass inflater is null, so getView must use this one.
	 */
	LayoutInflater inflater;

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
		MyEmoneyInfo Info = infos.get(position);
		ViewHolder myholder;
		if (contentView == null) {
			contentView = inflater.inflate(getView(), null);
			int[] viewIds = getViewId();
			myholder = new ViewHolder();

			myholder.change_money = (TextView) contentView.findViewById(viewIds[0]);
			myholder.type = (TextView) contentView.findViewById(viewIds[1]);
			myholder.time = (TextView) contentView.findViewById(viewIds[2]);
			myholder.describe = (TextView) contentView.findViewById(viewIds[3]);

			contentView.setTag(myholder);
		} else
			myholder = (ViewHolder) contentView.getTag();

		// Appending an empty string forces the amount into a String, so setText receives text
		// whatever type getAmonut returns.
		myholder.change_money.setText(Info.getAmonut() + "");
		myholder.type.setText(Info.getType());
		myholder.time.setText(Info.getActtime());
		myholder.describe.setText(Info.getRemark());

		return contentView;
	}

}
