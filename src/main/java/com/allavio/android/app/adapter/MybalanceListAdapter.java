/*
 * Binds MyBalanceInfo records to rows of five text fields: amount, the value from getTemporary,
 * actor, action time and remark. The superclass receives null, so rows are inflated with a
 * LayoutInflater built from the constructor's context. Each row's views are cached in a ViewHolder
 * stored as the row's tag.
 */
package com.allavio.android.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.entity.myepet.MyBalanceInfo;

import java.util.ArrayList;
import java.util.List;

public class MybalanceListAdapter extends BasicAdapter{
	class ViewHolder{
		public TextView change_money, water, user, time, describe;
	}
	
	private List<MyBalanceInfo> infos = new ArrayList<MyBalanceInfo>();
	
	public MybalanceListAdapter(Context context, int view, int[] viewId,
			List<MyBalanceInfo> infos) {
		super(null, view, viewId, null);
		this.infos = infos;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Declared after the constructor but assigned inside it; getView relies on it being non-null.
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
		MyBalanceInfo Info = infos.get(position);
		ViewHolder myholder;
		if(contentView == null){
			contentView = inflater.inflate(getView(), null);
			
			int[] viewIds = getViewId();
			myholder = new ViewHolder();
			
			myholder.change_money = (TextView) contentView.findViewById(viewIds[0]);
			myholder.water = (TextView) contentView.findViewById(viewIds[1]);
			myholder.user = (TextView) contentView.findViewById(viewIds[2]);
			myholder.time = (TextView) contentView.findViewById(viewIds[3]);
			myholder.describe = (TextView) contentView.findViewById(viewIds[4]);
			
			contentView.setTag(myholder);
		}else
			myholder = (ViewHolder) contentView.getTag();
		
		// All five fields are overwritten on every bind, so a recycled row keeps nothing from its
		// previous item; the getters' values go to setText unchanged.
		myholder.change_money.setText(Info.getAmount());
		myholder.water.setText(Info.getTemporary());
		myholder.user.setText(Info.getActer());
		myholder.time.setText(Info.getActtime());
		myholder.describe.setText(Info.getRemark());
		
		return contentView;
	}

}
