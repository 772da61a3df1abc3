/*
 * Serializable holder for one interaction entry: the user's photo, name, time and comment, plus
 * the merchant's name and reply.
 */
package com.allavio.android.app.entity;

import java.io.Serializable;

/**
 * 互动
 */
public class AsksInfo implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes earlier serialized instances fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/** 用户图像 */
	public String photo;
	/** 用户名 */
	public String userName;
	/** 时间 */
	public String askstime;
	/** 评论内容 */
	public String content;
	/** 商家名字 */
	public String replayre;
	/** 商家回复内容 */
	public String replay;

	/**
	 * Sets all six fields at once; content comes before askstime in the parameter list, and since
	 * every argument is a String a swapped call still compiles.
	 */
	public void setEntity( String photo, String userName,  String content,  String askstime, String replayre, String replay) {
		this.photo = photo;
		this.userName = userName;
		this.askstime = askstime;
		this.content = content;
		this.replayre = replayre;
		this.replay = replay;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAskstime() {
		return askstime;
	}

	public void setAskstime(String askstime) {
		this.askstime = askstime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReplayre() {
		return replayre;
	}

	public void setReplayre(String replayre) {
		this.replayre = replayre;
	}

	public String getReplay() {
		return replay;
	}

	public void setReplay(String replay) {
		this.replay = replay;
	}

}
