package com.allavio.android.app.entity.sales.db;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitydbTypeChild extends BasicEntity {

	private String cateid = "";

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
}
