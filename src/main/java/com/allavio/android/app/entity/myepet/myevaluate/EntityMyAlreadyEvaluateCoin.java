/*
 * Holds a coin note as a content text and a colour string, both empty until set.
 */
package com.allavio.android.app.entity.myepet.myevaluate;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMyAlreadyEvaluateCoin extends BasicEntity {

	private String color = "";
	private String content = "";

	public String getColor() {
		return color;
	}

	public String getContent() {
		return content;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
