package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A reason to cancel an order (parsed by fastjson): key sent back, name shown.
 */
public class EntityOrderDetialRepeal extends BasicEntity {

	private String key = "";
	private String name = "";

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
