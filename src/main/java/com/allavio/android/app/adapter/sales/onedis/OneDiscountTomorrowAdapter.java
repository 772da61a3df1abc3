package com.allavio.android.app.adapter.sales.onedis;

import android.view.LayoutInflater;

import com.allavio.android.app.entity.sales.onedis.EntityOneDiscount;

import java.util.List;

/**
 * Rows of tomorrow's 一折体验 goods: as today's, with the start date in place of the countdown.
 */
public class OneDiscountTomorrowAdapter extends OneDiscountTodayAdapter {

	public OneDiscountTomorrowAdapter(LayoutInflater inflater, List<EntityOneDiscount> infos) {
		super(inflater, infos);
	}

	@Override
	protected String getTimeText(EntityOneDiscount info) {
		return "开始时间：<font color='#11C258'>" + info.getBegdate() + "</font><br/>" + info.getLessTip();
	}
}
