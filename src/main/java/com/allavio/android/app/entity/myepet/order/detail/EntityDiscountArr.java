/*
 * Holds a name and a value as strings, both empty until set; EntityOrderMoneyItem keeps a list of
 * these.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A discount detail of an order money line.
 */
public class EntityDiscountArr extends BasicEntity {

	private String name = "";
	private String value = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
