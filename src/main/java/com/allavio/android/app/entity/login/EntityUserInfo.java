package com.allavio.android.app.entity.login;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A saved login: name, password and the remember / auto-login flags (1 = on) kept in the user table.
 */
public class EntityUserInfo extends BasicEntity {

	private String username = "";
	private String userpwd = "";
	private int isAutoLogin = 1;
	private int remenber = 1;

	public EntityUserInfo(String username, String userpwd) {
		super();
		this.username = username;
		this.userpwd = userpwd;
	}

	public int getIsAutoLogin() {
		return isAutoLogin;
	}

	public int getRemenber() {
		return remenber;
	}

	public String getUsername() {
		return username;
	}

	public String getUserpwd() {
		return userpwd;
	}
}
