package com.allavio.android.app.adapter.sales.onedis;

import android.view.LayoutInflater;

import com.allavio.android.app.entity.sales.onedis.EntityOneDiscount;

import java.util.List;

/**
 * Rows of past 一折体验 goods (往期精彩): as today's, with the saving and number only.
 */
public class OneDiscountFinishedAdapter extends OneDiscountTodayAdapter {

	public OneDiscountFinishedAdapter(LayoutInflater inflater, List<EntityOneDiscount> infos) {
		super(inflater, infos);
	}

	@Override
	protected String getTimeText(EntityOneDiscount info) {
		return info.getLessTip();
	}
}
