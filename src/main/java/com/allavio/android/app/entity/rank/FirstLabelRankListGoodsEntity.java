/*
 * Carries a title and a type as strings, both empty by default and changed only through their
 * setters.
 */
package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;

public class FirstLabelRankListGoodsEntity extends BasicEntity {

	private String title = "";
	private String type = "";

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
