package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityAskList extends BasicEntity {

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
}
