/*
 * Holds a category id and a name as strings, both empty by default and changed only through their
 * setters.
 */
package com.allavio.android.app.entity.sales.db;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntitydbTypeChild extends BasicEntity {

	private String cateid = "";
	private String name = "";

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
