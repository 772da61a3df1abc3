package com.allavio.android.app.entity.myepet.wallet;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGetvalueInfo extends BasicEntity {

	private String bank_city = "";
	private String bank_code = "";
	private String bank_name = "";
	private String realname = "";
	private String type = "";
	private String user_phone = "";
	private boolean canaply;

	public String getBank_city() {
		return bank_city;
	}

	public String getBank_code() {
		return bank_code;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getRealname() {
		return realname;
	}

	public String getType() {
		return type;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public boolean isCanaply() {
		return canaply;
	}

	public void setBank_city(String bank_city) {
		this.bank_city = bank_city;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public void setCanaply(boolean canaply) {
		this.canaply = canaply;
	}
}
