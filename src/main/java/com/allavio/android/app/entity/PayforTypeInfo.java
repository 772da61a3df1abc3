/*
 * Holds name, pwid and mark as strings on a BasicEntity, all starting empty; mark has a setter but
 * no getter in this class.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class PayforTypeInfo extends BasicEntity {

	private String name = "";
	private String pwid = "";
	private String mark = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPwid() {
		return pwid;
	}

	public void setPwid(String pwid) {
		this.pwid = pwid;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}
}
