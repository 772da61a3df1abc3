/*
 * Carries a single title name, which is empty until setName is called.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsBrandInfoTitle extends BasicEntity {

	private String name = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
