package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A button of the new-version dialog (parsed by fastjson): its text, and the download address when it leads there.
 */
public class CheckVersionButtonEntity extends BasicEntity {

	private String text = "";
	private String target = "";

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
