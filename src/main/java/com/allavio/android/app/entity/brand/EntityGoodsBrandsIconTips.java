/*
 * Holds one brand icon tip as a text and a type string, both starting empty and changed only
 * through setters.
 */
package com.allavio.android.app.entity.brand;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsBrandsIconTips extends BasicEntity {

	private String text = "";
	private String type = "";

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(String type) {
		this.type = type;
	}
}
