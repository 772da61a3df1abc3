/*
 * Holds a question type's id and name, both strings that start empty.
 */
package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityAskType extends BasicEntity {

	private String id = "";
	private String name = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
