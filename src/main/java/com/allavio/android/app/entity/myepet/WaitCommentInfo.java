/*
 * Plain holder for an item waiting for a comment: buytime, gid, photo, subject and credits, all
 * strings that start empty.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class WaitCommentInfo extends BasicEntity {

	private String buytime = "";
	private String gid = "";
	private String photo = "";
	private String subject = "";
	/**
	 * Credits is text here, unlike the int credits of ReplayedInfo and MyScoreInfo.
	 */
	private String credits = "";

	public String getBuytime() {
		return buytime;
	}

	public void setBuytime(String buytime) {
		this.buytime = buytime;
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

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}
}
