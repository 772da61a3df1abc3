package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyepetLineInfo extends BasicEntity {

	private String marginLeft = "";
	private String marginRight = "";

	public String getMarginLeft() {
		return marginLeft;
	}

	public String getMarginRight() {
		return marginRight;
	}
}
