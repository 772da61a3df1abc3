/*
 * Holds the goods list of one 107 item, typed as List rather than ArrayList and stored as given.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.List;

public class EntityTemplete107Item extends EntityBasicTemplete {

	private List<EntityTemplete107ItemGoods> value;

	public List<EntityTemplete107ItemGoods> getValue() {
		return value;
	}

	public void setValue(List<EntityTemplete107ItemGoods> value) {
		this.value = value;
	}

}
