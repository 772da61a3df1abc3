/*
 * Pairs a typeid with a label as a BasicEntity; both are strings that start empty and change only
 * through their setters.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityPackTypeInfo extends BasicEntity {

	private String typeid = "";
	private String label = "";

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
