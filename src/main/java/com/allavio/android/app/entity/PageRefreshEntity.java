/*
 * Pairs a page string with a param string on a BasicEntity; both start empty and are stored and
 * returned as given.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class PageRefreshEntity extends BasicEntity {

	private String page = "";
	private String param = "";

	public String getPage() {
		return page;
	}

	public String getParam() {
		return param;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setParam(String param) {
		this.param = param;
	}
}
