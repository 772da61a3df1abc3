/*
 * Plain holder for one of the user's replies: content, emoney, gid, photo, pubtime, reply and
 * subject as strings, plus a hasReply flag.
 */
package com.allavio.android.app.entity.myepet.reply;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyReplyed extends BasicEntity {

	private String content = "";
	/**
	 * Emoney is text that starts empty, so the caller must parse it before any arithmetic.
	 */
	private String emoney = "";
	private String gid = "";
	private String photo = "";
	private String pubtime = "";
	private String reply = "";
	private String subject = "";
	/**
	 * False until set, and kept apart from the reply field, so it does not follow whether reply
	 * holds text.
	 */
	private boolean hasReply;

	public String getContent() {
		return content;
	}

	public String getEmoney() {
		return emoney;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPubtime() {
		return pubtime;
	}

	public String getReply() {
		return reply;
	}

	public String getSubject() {
		return subject;
	}

	public boolean isHasReply() {
		return hasReply;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setHasReply(boolean hasReply) {
		this.hasReply = hasReply;
	}
}
