package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class XiaoNengKeyEntity extends BasicEntity {

	private String icon = "";
	private String name = "";

	public String getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}
}
