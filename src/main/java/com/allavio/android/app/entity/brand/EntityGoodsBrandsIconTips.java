package com.allavio.android.app.entity.brand;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsBrandsIconTips extends BasicEntity {

	private String text = "";
	private String type = "";

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}
}
