/*
 * Maps EntitySalesjtmsGoods getters onto the hooks of SaleGoodsPickAdapter, which inflates, binds
 * and reports clicks for every row.
 */
package com.allavio.android.app.adapter.sale.goods;

import android.view.LayoutInflater;

import com.allavio.android.app.entity.sales.jtms.EntitySalesjtmsGoods;

import java.util.List;

/**
 * Rows of the 集体满省 goods picker (ActivitySaleJTMSGoods).
 */
public class AdapterSalesJtmsGoods extends SaleGoodsPickAdapter<EntitySalesjtmsGoods> {

	public AdapterSalesJtmsGoods(LayoutInflater inflater, List<EntitySalesjtmsGoods> infos) {
		super(inflater, infos);
	}

	@Override
	protected String getPhoto(EntitySalesjtmsGoods info) {
		return info.getPhoto();
	}

	@Override
	protected String getSubject(EntitySalesjtmsGoods info) {
		return info.getSubject();
	}

	@Override
	protected Object getSalePrice(EntitySalesjtmsGoods info) {
		return info.getSale_price();
	}

	/**
	 * This is both the count shown in the row and the base of the minus and plus values: a buy
	 * number of 3 sends 2 or 4.
	 */
	@Override
	protected int getBuynum(EntitySalesjtmsGoods info) {
		return info.getBuynum();
	}
}
