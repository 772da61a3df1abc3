/*
 * Holds a username and userpwd as strings that start empty, plus isAutoLogin and remenber as ints
 * that start at zero, on a BasicEntity. The two flags are ints rather than booleans, so callers
 * compare them against numbers.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class UserInfo extends BasicEntity {

	private int isAutoLogin;
	private int remenber;
	private String username = "";
	private String userpwd = "";

	public int getIsAutoLogin() {
		return isAutoLogin;
	}

	public void setIsAutoLogin(int isAutoLogin) {
		this.isAutoLogin = isAutoLogin;
	}

	public int getRemenber() {
		return remenber;
	}

	public void setRemenber(int remenber) {
		this.remenber = remenber;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getUserpwd() {
		return userpwd;
	}

	public void setUserpwd(String userpwd) {
		this.userpwd = userpwd;
	}
}
