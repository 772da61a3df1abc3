/*
 * Plain holder for a ticket's life, code and tip strings, set and read only through setters and
 * getters; every field is null until set.
 */
package com.allavio.android.app.entity.myepet.ticket;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityTicketInfo extends BasicEntity {
	private String life;
	private String code;
	private String tip;

	public String getCode() {
		return code;
	}

	public String getLife() {
		return life;
	}

	public String getTip() {
		return tip;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLife(String life) {
		this.life = life;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
