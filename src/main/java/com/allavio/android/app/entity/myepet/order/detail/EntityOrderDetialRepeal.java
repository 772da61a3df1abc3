package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityOrderDetialRepeal extends BasicEntity {

	private String key = "";
	private String name = "";

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}
}
