/*
 * Holds an icon and a name as two strings on a BasicEntity; both start empty and change only
 * through their setters.
 */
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

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}
}
