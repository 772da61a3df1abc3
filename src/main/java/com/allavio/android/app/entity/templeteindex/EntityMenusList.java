package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMenusList extends BasicEntity {

	private String cmid = "";
	private String name = "";
	private String type = "";

	public String getCmid() {
		return cmid;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
