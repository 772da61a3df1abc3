package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityAskType extends BasicEntity {

	private String id = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
