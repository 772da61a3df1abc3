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
}
