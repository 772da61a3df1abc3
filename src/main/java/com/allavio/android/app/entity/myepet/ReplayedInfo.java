/*
 * Plain holder for one replied entry: content, credits, gid, photo, pubtime, reply, subject,
 * status and status_msg, each filled through a setter.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class ReplayedInfo extends BasicEntity {

	private String content = "";
	/**
	 * Credits and status are ints that read 0 until set; every other field is a string that starts
	 * empty.
	 */
	private int credits;
	/**
	 * Here gid is a string, while MyAsksInfo and MyCollectInfo keep gid as an int.
	 */
	private String gid = "";
	private String photo = "";
	private String pubtime = "";
	private String reply = "";
	private String subject = "";
	private int status;
	private String status_msg = "";

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getCredits() {
		return credits;
	}

	public void setCredits(int credits) {
		this.credits = credits;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setStatus_msg(String status_msg) {
		this.status_msg = status_msg;
	}
}
