package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.list.entity.template.goodsLIstTemplate1001.GoodsListTempateItemlGoodsEntity1001;
import java.util.ArrayList;

public class EntityLotteryRightData extends BasicEntity {

	private ArrayList<GoodsListTempateItemlGoodsEntity1001> goods;

	public ArrayList<GoodsListTempateItemlGoodsEntity1001> getGoods() {
		return goods;
	}
}
