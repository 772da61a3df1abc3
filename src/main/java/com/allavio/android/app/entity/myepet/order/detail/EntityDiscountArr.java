package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityDiscountArr extends BasicEntity {

	private String name = "";
	private String value = "";

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
