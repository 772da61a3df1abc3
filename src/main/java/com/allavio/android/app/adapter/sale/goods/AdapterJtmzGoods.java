/*
 * Maps EntityJtmzGoods getters onto the hooks of SaleGoodsPickAdapter, which does all the
 * inflating, binding and click reporting.
 */
package com.allavio.android.app.adapter.sale.goods;

import android.view.LayoutInflater;

import com.allavio.android.app.entity.sales.jtmz.EntityJtmzGoods;

import java.util.List;

/**
 * Rows of the 集体买赠 goods picker (ActivitySaleJTMZGoods).
 */
public class AdapterJtmzGoods extends SaleGoodsPickAdapter<EntityJtmzGoods> {

	public AdapterJtmzGoods(LayoutInflater inflater, List<EntityJtmzGoods> infos) {
		super(inflater, infos);
	}

	@Override
	protected String getPhoto(EntityJtmzGoods info) {
		return info.getPhoto();
	}

	@Override
	protected String getSubject(EntityJtmzGoods info) {
		return info.getSubject();
	}

	/**
	 * Returned as Object because the base only appends it after "￥", so any price type works.
	 */
	@Override
	protected Object getSalePrice(EntityJtmzGoods info) {
		return info.getSale_price();
	}

	@Override
	protected int getBuynum(EntityJtmzGoods info) {
		return info.getBuynum();
	}
}
