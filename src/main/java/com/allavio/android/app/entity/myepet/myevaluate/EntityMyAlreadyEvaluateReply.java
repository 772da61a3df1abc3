/*
 * Plain holder for a reply to an evaluation: content, create_time, img_url and rule_name, all
 * strings that start empty.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateReply extends BasicEntity {

	private String content = "";
	/**
	 * The creation time stays text as received and is not parsed into a date.
	 */
	private String create_time = "";
	private String img_url = "";
	private String rule_name = "";

	public String getContent() {
		return content;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getRule_name() {
		return rule_name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public void setRule_name(String rule_name) {
		this.rule_name = rule_name;
	}
}
