package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityDistineVip extends BasicEntity {

	private String btnstatus = "";
	private String tip = "";
	private String value = "";

	public String getBtnstatus() {
		return btnstatus;
	}

	public String getTip() {
		return tip;
	}

	public String getValue() {
		return value;
	}
}
