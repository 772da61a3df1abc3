package com.allavio.android.app.entity.login;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityUserInfo extends BasicEntity {

	private String isAutoLogin = "";
	private String remenber = "";
	private String username = "";
	private String userpwd = "";

	public String getIsAutoLogin() {
		return isAutoLogin;
	}

	public String getRemenber() {
		return remenber;
	}

	public String getUsername() {
		return username;
	}

	public String getUserpwd() {
		return userpwd;
	}
}
