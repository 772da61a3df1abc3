package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A sale of the older sales list.
 */
public class EntitySalesInfo extends BasicEntity {

	private String atid = "";
	private String buymode = "";
	private String src = "";
	private String time = "";
	private String title = "";

	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public String getBuymode() {
		return buymode;
	}

	public void setBuymode(String buymode) {
		this.buymode = buymode;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
