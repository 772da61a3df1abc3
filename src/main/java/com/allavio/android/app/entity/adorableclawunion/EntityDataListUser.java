/*
 * Holds the user shown with a list entry: avatar image, a pet message string, a list of roles and
 * a username. It only stores values, and every field is null until set.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

/**
 * 圈子用户属性
 */
public class EntityDataListUser {

	private EntityImage avatar;
	private String petmsg;
	/**
	 * Null until setRole is called, and kept by reference.
	 */
	private ArrayList<EntityDataUserInfoRole> role;
	private String username;

	public EntityImage getAvatar() {
		return avatar;
	}

	public String getPetmsg() {
		return petmsg;
	}

	public ArrayList<EntityDataUserInfoRole> getRole() {
		return role;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(EntityImage avatar) {
		this.avatar = avatar;
	}

	public void setPetmsg(String petmsg) {
		this.petmsg = petmsg;
	}

	public void setRole(ArrayList<EntityDataUserInfoRole> role) {
		this.role = role;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
