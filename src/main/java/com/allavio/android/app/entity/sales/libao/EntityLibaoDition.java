package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLibaoDition extends BasicEntity {

	private String tip = "";
	private String title = "";

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
