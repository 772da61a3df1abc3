/*
 * Holds one push message and renders its content with an unread prefix driven by a status string.
 * stats is shared by isReaded, setReaded and getDisPlay: "1" means read, and "0" shows the prefix.
 */
package com.allavio.android.app.entity.myepet.msgcenter;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 推送消息
 * 
 * 
 */
public class EntityPushInfo extends BasicEntity {
	// { "asid": "260", "content": "亲,马上就是春节了,您家狗粮还够么?", "handler":
	// "homeActivity:topic", "sendtime": "2014-01-21 16:02:28", "stats": "1" }
	private String asid;
	private String content;
	private String handler;
	private String sendtime;
	private String stats;
	{
		asid = "";
		content = "";
		stats = "0";
		sendtime = "";
	}

	public String getAsid() {
		return asid;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Any stats value other than "0" or "1", for example "2", shows no prefix, yet isReaded still
	 * returns false for it.
	 */
	public String getDisPlay() {
		return stats.equals("0") ? "<font color='#FF5B00'>[未读]</font>" + content : content;
	}

	public String getHandler() {
		return handler;
	}

	public String getSendtime() {
		return sendtime;
	}

	public String getStats() {
		return stats;
	}

	public boolean isReaded() {
		return stats.equals("1");
	}

	public void setAsid(String asid) {
		this.asid = asid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setReaded(boolean isReaded) {
		stats = isReaded ? "1" : "0";
	}

	public void setSendtime(String sendtime) {
		this.sendtime = sendtime;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

}
