package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityCommentInfo extends BasicEntity {

	private String content = "";
	private String remark = "";
	private String text = "";
	private boolean clickEnable;
	private boolean hasDivider;
	private boolean hasline;
	private boolean isClickEnable;

	public String getContent() {
		return content;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public boolean isClickEnable() {
		return clickEnable;
	}

	public boolean isHasDivider() {
		return hasDivider;
	}

	public boolean isHasline() {
		return hasline;
	}

	public void setIsClickEnable(boolean isClickEnable) {
		this.isClickEnable = isClickEnable;
	}
}
