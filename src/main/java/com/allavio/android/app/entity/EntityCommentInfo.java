/*
 * Row model for list screens. The four-argument constructor passes the view type to BasicEntity
 * and fixes content and the line and divider flags, none of which has a setter. remark, text,
 * imageid and the click flag are set afterwards.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A row of the settings/more lists: title (content), right-hand remark, and whether it opens something.
 */
public class EntityCommentInfo extends BasicEntity {

	private String content = "";
	private String remark = "";
	private String text = "";
	private int imageid;
	/**
	 * Starts true, so isClickEnable() reports true unless setIsClickEnable(false) is called.
	 */
	private boolean isClickEnable = true;
	private boolean hasline;
	private boolean hasDivider;

	/**
	 * Leaves content empty and both flags false, and none of these can be changed later.
	 */
	public EntityCommentInfo() {
		super();
	}

	public EntityCommentInfo(int viewType, String content, boolean hasline, boolean hasDivider) {
		super(viewType);
		this.content = content;
		this.hasline = hasline;
		this.hasDivider = hasDivider;
	}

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

	public int getImageid() {
		return imageid;
	}

	public void setImageid(int imageid) {
		this.imageid = imageid;
	}

	public boolean isClickEnable() {
		return isClickEnable;
	}

	public void setIsClickEnable(boolean isClickEnable) {
		this.isClickEnable = isClickEnable;
	}

	public boolean isHasline() {
		return hasline;
	}

	public boolean isHasDivider() {
		return hasDivider;
	}
}
