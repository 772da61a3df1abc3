package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateGoodsScore extends BasicEntity {

	private String msg = "";
	private String value = "";

	public String getMsg() {
		return msg;
	}

	public String getValue() {
		return value;
	}
}
