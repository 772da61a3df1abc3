package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * Right part of the lottery template: the goods to win.
 */
public class EntityLotteryRightData extends BasicEntity {

	private EntityLotteryGoods goods;

	public EntityLotteryGoods getGoods() {
		return goods;
	}

	public void setGoods(EntityLotteryGoods goods) {
		this.goods = goods;
	}

}
