/*
 * Holds params and tip as strings on a BasicEntity; both start empty and are stored exactly as
 * passed.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class SearchBarEntity extends BasicEntity {

	private String params = "";
	private String tip = "";

	public String getParams() {
		return params;
	}

	public String getTip() {
		return tip;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
