/*
 * Plain holder for a reply's avatar, content, gid, photo and subject; each is an empty string
 * until set.
 */
package com.allavio.android.app.entity.index.reply;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityReplyInfo extends BasicEntity {

	private String avatar = "";
	private String content = "";
	private String gid = "";
	private String photo = "";
	private String subject = "";

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSubject() {
		return subject;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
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

	/**
	 * Prints a fixed Chinese label followed by the content only, so two replies with equal content
	 * print the same text.
	 */
	@Override
	public String toString() {
		return "评论内容：" + content;
	}
}
