/*
 * Forwards a child view's click to an OnItemClickListener with the item's adapter-relative
 * position, then reports the click to Sensors analytics whether or not a listener is set.
 */
package com.allavio.android.app.listenner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.OnItemClickListener;

public class OnItemChildClickListener implements View.OnClickListener {
	
	public RecyclerView.ViewHolder mViewHolder;
	private OnItemClickListener mChildClickListener;
    private BaseQuickAdapter baseQuickAdapter=null;

    public OnItemChildClickListener(
			RecyclerView.ViewHolder viewholder,
			OnItemClickListener mChildClickListener,
			BaseQuickAdapter baseQuickAdapter) {
		super();
		mViewHolder = viewholder;
		this.mChildClickListener = mChildClickListener;
		this.baseQuickAdapter=baseQuickAdapter;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// 调用子控件的点击的监听事件
		if (mChildClickListener != null) {
			// Layout position counts header rows, so the adapter's header count is subtracted;
			// with two headers, layout position 5 gives item 3.
			final int position = mViewHolder.getLayoutPosition()-baseQuickAdapter.getHeaderLayoutCount();
			mChildClickListener.onItemClick(baseQuickAdapter,v,position);
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
