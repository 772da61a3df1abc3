/*
 * Holds an experience report author's avatar address, username, role badge and tips, filled
 * through setters.
 */
package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfoRole;

/**
 * The author of an experience report: avatar, name, role badge and tips.
 */
public class EntityGoodsDetailEdUserBean extends BasicEntity {

	/**
	 * A plain address string here, unlike the EntityImage avatars in the other user entities.
	 */
	private String avatar = "";
	private String username = "";
	/**
	 * Stays null until setRole is called, so readers must check it before use.
	 */
	private EntityDataUserInfoRole role;
	private String tips = "";

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public EntityDataUserInfoRole getRole() {
		return role;
	}

	public void setRole(EntityDataUserInfoRole role) {
		this.role = role;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
