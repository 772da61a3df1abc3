/*
 * Holds the advert-and-goods groups of the 101 template; the list is stored and returned as given
 * and is null until set.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

public class EntityTemplete101data extends EntityBasicTemplete {
	
	private ArrayList<EntityTemplete101AdvAndGoods> advAndGoods;

	public ArrayList<EntityTemplete101AdvAndGoods> getAdvAndGoods() {
		return advAndGoods;
	}

	public void setAdvAndGoods(ArrayList<EntityTemplete101AdvAndGoods> advAndGoods) {
		this.advAndGoods = advAndGoods;
	}
	
}
