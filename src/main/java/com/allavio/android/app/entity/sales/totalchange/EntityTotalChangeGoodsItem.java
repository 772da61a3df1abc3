/*
 * Groups several EntityTotalChangeGoods into one list item. The list starts empty, grows through
 * addItem, and can be replaced as a whole with setItem.
 */
package com.allavio.android.app.entity.sales.totalchange;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

public class EntityTotalChangeGoodsItem extends BasicEntity {
	List<EntityTotalChangeGoods> itemGoods;

	public EntityTotalChangeGoodsItem() {
			itemGoods = new ArrayList<>();
	}

	public void addItem(EntityTotalChangeGoods goods){
		itemGoods.add(goods);
	}
	
	public void setItem(List<EntityTotalChangeGoods> itemGoods) {
		this.itemGoods = itemGoods;
	}
	
	/**
	 * Returns the held list itself, so changes made through it alter this item.
	 */
	public List<EntityTotalChangeGoods> getItem(){
		return itemGoods;
	}
	public EntityTotalChangeGoods getItem(int i) {
		return itemGoods.get(i);
	}
}
