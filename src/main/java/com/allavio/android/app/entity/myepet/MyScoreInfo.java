/*
 * Plain holder for one points record: acttime, remark and type as strings and credits as an int.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyScoreInfo extends BasicEntity {

	private String acttime = "";
	/**
	 * Reads 0 until set, because it is a primitive int.
	 */
	private int credits;
	private String remark = "";
	private String type = "";

	public String getActtime() {
		return acttime;
	}

	public void setActtime(String acttime) {
		this.acttime = acttime;
	}

	public int getCredits() {
		return credits;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
