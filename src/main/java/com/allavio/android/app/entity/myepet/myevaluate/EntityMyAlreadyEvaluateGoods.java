package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateGoods extends BasicEntity {

	private String gid = "";
	private String photo = "";
	private String score = "";
	private String subject = "";

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getScore() {
		return score;
	}

	public String getSubject() {
		return subject;
	}
}
