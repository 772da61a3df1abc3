/*
 * Plain holder for one of the user's questions: content, gid, photo, pubtime, reply, replyr,
 * subject and type, each filled through a setter.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyAsksInfo extends BasicEntity {

	private String content = "";
	/**
	 * Unlike the string fields, gid is an int and reads 0 until it is set.
	 */
	private int gid;
	private String photo = "";
	private String pubtime = "";
	private String reply = "";
	private String replyr = "";
	private String subject = "";
	private String type = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPubtime() {
		return pubtime;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getReplyr() {
		return replyr;
	}

	public void setReplyr(String replyr) {
		this.replyr = replyr;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setType(String type) {
		this.type = type;
	}
}
