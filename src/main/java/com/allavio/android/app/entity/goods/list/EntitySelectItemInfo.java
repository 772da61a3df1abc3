package com.allavio.android.app.entity.goods.list;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitySelectItemInfo extends BasicEntity {

	private String id = "";
	private String tip = "";
	private String value = "";

	public String getId() {
		return id;
	}

	public String getTip() {
		return tip;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
