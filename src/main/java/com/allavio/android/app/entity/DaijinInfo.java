/*
 * Holds three strings, code, life and tip, as a BasicEntity; each starts empty and has its own
 * getter and setter.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class DaijinInfo extends BasicEntity {

	private String code = "";
	private String life = "";
	private String tip = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getLife() {
		return life;
	}

	public void setLife(String life) {
		this.life = life;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
