/*
 * Holds one question-and-answer entry with its publish time, question time, reply and username.
 * All four are strings that start empty and are set through setters.
 */
package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityAskList extends BasicEntity {

	/**
	 * Times are kept as raw strings; nothing here parses or orders them.
	 */
	private String pubtime = "";
	private String questime = "";
	private String reply = "";
	private String username = "";

	public String getPubtime() {
		return pubtime;
	}

	public String getQuestime() {
		return questime;
	}

	public String getReply() {
		return reply;
	}

	public String getUsername() {
		return username;
	}

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public void setQuestime(String questime) {
		this.questime = questime;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
