package com.allavio.android.app.entity.goods.detial.experienceDivision;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.adorableclawunion.EntityDataUserInfoRole;
import java.util.ArrayList;

public class EntityGoodsDetailEdUserBean extends BasicEntity {

	private String avatar = "";
	private ArrayList<EntityDataUserInfoRole> role;
	private String tips = "";
	private String username = "";

	public String getAvatar() {
		return avatar;
	}

	public ArrayList<EntityDataUserInfoRole> getRole() {
		return role;
	}

	public String getTips() {
		return tips;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setRole(ArrayList<EntityDataUserInfoRole> role) {
		this.role = role;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
