package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsSaleInfo extends BasicEntity {

	private String icon_char = "";
	private String icon_color = "";
	private String title = "";

	public String getIcon_char() {
		return icon_char;
	}

	public String getIcon_color() {
		return icon_color;
	}

	public String getTitle() {
		return title;
	}
}
