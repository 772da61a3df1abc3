/*
 * Binds MyScoreInfo records to rows with credits, type, action time and remark. Views are looked
 * up once per inflated row and reused through a ViewHolder stored in the row's tag. Inflation uses
 * a LayoutInflater created from the constructor's context because the superclass is given null.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.entity.myepet.MyScoreInfo;

import java.util.ArrayList;
import java.util.List;

public class MyscoreListAdapter extends BasicAdapter {
	class ViewHolder {
		/**
		 * change_money here displays the credits value rather than an amount of money.
		 */
		public TextView change_money, type, time, describe;
	}

	private List<MyScoreInfo> infos = new ArrayList<MyScoreInfo>();

	public MyscoreListAdapter(Context context, int view, int[] viewId, List<MyScoreInfo> infos) {
		super(null, view, viewId, null);
		this.infos = infos;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Assigned in the constructor; it must be non-null before getView runs.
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
		MyScoreInfo Info = infos.get(position);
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

		// Concatenation with an empty string turns credits into a String whatever its declared
		// type.
		myholder.change_money.setText(Info.getCredits() + "");
		myholder.type.setText(Info.getType());
		myholder.time.setText(Info.getActtime());
		myholder.describe.setText(Info.getRemark());

		return contentView;
	}
}
