/*
 * Holds a goods id, a photo and a subject as strings that start empty and are filled only through
 * setters. Getters never return null unless a setter was given null.
 */
package com.allavio.android.app.entity.sales.libao;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLibaoGoods extends BasicEntity {

	private String gid = "";
	private String photo = "";
	private String subject = "";

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSubject() {
		return subject;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
