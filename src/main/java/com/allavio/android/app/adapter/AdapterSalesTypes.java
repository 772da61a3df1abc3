package com.allavio.android.app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavio.android.app.entity.sales.EntitySalesInfo;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Rows of the promotions list (FragmentSales): banner, title and time of each activity; finished
 * activities show the "complete" mark and a grey time, running ones the time after "活动时间：".
 * The view id array holds, in order: banner image, title text, time text, complete image.
 */
public class AdapterSalesTypes extends BasicAdapter {

	private List<EntitySalesInfo> infos = null;

	private FinalBitmap bitmap;

	private boolean isRuning;

	public AdapterSalesTypes(Context context, LayoutInflater inflater, int view, int[] viewId,
			List<EntitySalesInfo> infos, boolean isRuning, Resources resources) {
		super(inflater, view, viewId, resources);
		this.bitmap = FinalBitmap.create(context);
		this.infos = infos;
		this.isRuning = isRuning;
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
		EntitySalesInfo info = infos.get(position);
		if (convertView == null) {
			convertView = getInflater().inflate(getView(), null);
			int[] viewId = getViewId();
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(viewId[0]);
			holder.title = (TextView) convertView.findViewById(viewId[1]);
			holder.time = (TextView) convertView.findViewById(viewId[2]);
			holder.complete = (ImageView) convertView.findViewById(viewId[3]);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bitmap.display(holder.image, info.getSrc());
		holder.title.setText(info.getTitle());
		// FragmentSales reads the clicked row's entity from the title view's tag.
		holder.title.setTag(info);
		if (isRuning) {
			holder.complete.setVisibility(View.GONE);
			holder.time.setText("活动时间：" + info.getTime());
		} else {
			holder.complete.setVisibility(View.VISIBLE);
			holder.time.setText(info.getTime());
			holder.time.setTextColor(Color.parseColor("#999999"));
		}
		return convertView;
	}

	class ViewHolder {
		private ImageView image;
		public TextView title;
		public TextView time;
		private ImageView complete;
	}
}
