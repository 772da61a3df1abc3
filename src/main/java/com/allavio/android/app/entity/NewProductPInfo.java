/*
 * Holds date and uptime as strings that start empty, and num as an int that starts at zero, on a
 * BasicEntity with plain accessors.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class NewProductPInfo extends BasicEntity {

	private String date = "";
	private int num;
	private String uptime = "";

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getUptime() {
		return uptime;
	}

	public void setUptime(String uptime) {
		this.uptime = uptime;
	}
}
