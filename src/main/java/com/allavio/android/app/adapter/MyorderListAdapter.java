/*
 * Fills the order list: each row shows the order's oid, summoney and gettime in the three text
 * views named by the id array, in that order. Views are found once per row and cached in a
 * ViewHolder on the row's tag. The order itself goes on the code view's tag so a click on the row
 * can read it back.
 */
package com.allavio.android.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allavio.android.app.entity.myepet.MyOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表：viewId 依次为订单编号、订单金额、时间；订单对象存放在订单编号控件的Tag上
 */
public class MyorderListAdapter extends BasicAdapter {

	class ViewHolder {
		public TextView code, money, time;
	}

	/**
	 * The constructor replaces this empty list with its argument, which may be null; getCount then
	 * returns 0.
	 */
	private List<MyOrderInfo> infos = new ArrayList<MyOrderInfo>();

	public MyorderListAdapter(LayoutInflater inflater, int view, int[] viewId,
			List<MyOrderInfo> infos) {
		super(inflater, view, viewId, null);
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
		MyOrderInfo info = infos.get(position);
		ViewHolder holder;
		// Only a new row is inflated and searched for its views; a recycled row reuses the holder
		// stored on it.
		if (contentView == null) {
			int[] viewIds = getViewId();
			// Inflated without a parent, so the row root's layout params from the XML are not
			// applied.
			contentView = getInflater().inflate(getView(), null);
			holder = new ViewHolder();
			holder.code = (TextView) contentView.findViewById(viewIds[0]);
			holder.money = (TextView) contentView.findViewById(viewIds[1]);
			holder.time = (TextView) contentView.findViewById(viewIds[2]);
			contentView.setTag(holder);
		} else
			holder = (ViewHolder) contentView.getTag();

		holder.code.setText(info.getOid());
		// 点击列表时从订单编号控件取回订单
		holder.code.setTag(info);
		// Values are set as given, with no formatting of amount or time.
		holder.money.setText(info.getSummoney());
		holder.time.setText(info.getGettime());
		return contentView;
	}

}
