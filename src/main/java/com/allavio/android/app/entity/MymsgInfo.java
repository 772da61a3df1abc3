/*
 * Holds a user's profile as a BasicEntity. birth, email, feed_time, realname and username are
 * strings that start empty, and gender and username_lock are ints that start at zero. No value is
 * checked or converted when it is set, so birth and feed_time are kept exactly as the text given.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class MymsgInfo extends BasicEntity {

	private String birth = "";
	private String email = "";
	private String feed_time = "";
	private int gender;
	private String realname = "";
	private String username = "";
	private int username_lock;

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFeed_time() {
		return feed_time;
	}

	public void setFeed_time(String feed_time) {
		this.feed_time = feed_time;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getUsername_lock() {
		return username_lock;
	}

	public void setUsername_lock(int username_lock) {
		this.username_lock = username_lock;
	}
}
