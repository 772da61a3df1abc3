/*
 * Holds one user's avatar, image, role list, uid and username, filled through setters and read
 * back unchanged. The strings start empty, while avatar, img and role stay null until set, so
 * readers must check those three for null.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import java.util.List;

public class EntityDataUserInfo extends BasicEntity {

	private EntityImage avatar;
	private EntityImage img;
	/**
	 * Kept as the given list reference, not a copy, so later changes to the caller's list show
	 * through getRole.
	 */
	private List<EntityDataUserInfoRole> role;
	private String uid = "";
	private String username = "";

	public EntityImage getAvatar() {
		return avatar;
	}

	public void setAvatar(EntityImage avatar) {
		this.avatar = avatar;
	}

	public EntityImage getImg() {
		return img;
	}

	public void setImg(EntityImage img) {
		this.img = img;
	}

	public List<EntityDataUserInfoRole> getRole() {
		return role;
	}

	public void setRole(List<EntityDataUserInfoRole> role) {
		this.role = role;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
