package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

public class EntityGoodsDetailfree extends BasicEntity {

	private ArrayList<EntityGoodsDetailIndemnityItem> itemList;

	public ArrayList<EntityGoodsDetailIndemnityItem> getItemList() {
		return itemList;
	}
}
