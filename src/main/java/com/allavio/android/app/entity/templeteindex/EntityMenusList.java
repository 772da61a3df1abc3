package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A tab of a home-page tab menu: name, and the type or cmid its list is loaded with.
 */
public class EntityMenusList extends BasicEntity {

	private String cmid = "";
	private String name = "";
	private String type = "";

	public String getCmid() {
		return cmid;
	}

	public void setCmid(String cmid) {
		this.cmid = cmid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
