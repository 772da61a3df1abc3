/*
 * Supplies the shared goods-picker base with the four values it reads from each buy-X-get-Y goods
 * entity: photo, subject, sale price and buy count, each passed straight through from the entity's
 * getter.
 */
package com.allavio.android.app.adapter.sale.sales;

import android.view.LayoutInflater;

import com.allavio.android.app.adapter.sale.goods.SaleGoodsPickAdapter;
import com.allavio.android.app.entity.sales.mxsy.EntityMxsyGoods;

import java.util.List;

/**
 * Rows of the 买X送Y goods picker (ActivitySaleMXSYGoods).
 */
public class MXSYGoodsAdapter extends SaleGoodsPickAdapter<EntityMxsyGoods> {

	public MXSYGoodsAdapter(LayoutInflater inflater, List<EntityMxsyGoods> infos) {
		super(inflater, infos);
	}

	@Override
	protected String getPhoto(EntityMxsyGoods info) {
		return info.getPhoto();
	}

	@Override
	protected String getSubject(EntityMxsyGoods info) {
		return info.getSubject();
	}

	@Override
	protected Object getSalePrice(EntityMxsyGoods info) {
		return info.getSale_price();
	}

	@Override
	protected int getBuynum(EntityMxsyGoods info) {
		return info.getBuynum();
	}
}
