/*
 * Holds one ranked user's avatar and username; avatar stays null until setAvatar is called, while
 * username starts empty.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityExperientialTeacherRank extends BasicEntity {

	private EntityImage avatar;
	private String username = "";

	public EntityImage getAvatar() {
		return avatar;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(EntityImage avatar) {
		this.avatar = avatar;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
