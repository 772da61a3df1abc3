/*
 * Pairs one EntityTemplete101Goods with an EntityImage named more. Both start null and are set
 * only through the setters.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityGoodsAndMore extends BasicEntity {
	private EntityTemplete101Goods good;
	private EntityImage more;

	public EntityTemplete101Goods getGood() {
		return good;
	}

	public EntityImage getMore() {
		return more;
	}

	public void setGood(EntityTemplete101Goods good) {
		this.good = good;
	}

	public void setMore(EntityImage more) {
		this.more = more;
	}

}
