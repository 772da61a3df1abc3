/*
 * Carries one comment as a BasicEntity made of plain String fields. Time, content, photo, point,
 * reply and user name each have a getter and a setter, while credits and emoney have setters only.
 * Every field starts as an empty string, so a new instance returns empty text rather than null
 * until a setter stores another value.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class CommentInfo extends BasicEntity {

	private String commentime = "";
	private String content = "";
	private String photo = "";
	private String point = "";
	private String reply = "";
	private String userName = "";
	private String credits = "";
	private String emoney = "";

	public String getCommentime() {
		return commentime;
	}

	public void setCommentime(String commentime) {
		this.commentime = commentime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}
}
