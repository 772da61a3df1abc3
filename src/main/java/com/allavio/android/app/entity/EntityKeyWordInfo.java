/*
 * Holds content and time as two strings on a BasicEntity; both start empty and have plain getters
 * and setters.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityKeyWordInfo extends BasicEntity {

	private String content = "";
	private String time = "";

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
