package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityExperientialTeacherRank extends BasicEntity {

	private String avatar = "";
	private String username = "";

	public String getAvatar() {
		return avatar;
	}

	public String getUsername() {
		return username;
	}
}
