/*
 * Mutable holder for a page title, a right-side icon string and a title image, each with its own
 * getter and setter.
 */
package com.allavio.android.app.manager.otto.ottoevent.index;

import com.allavio.android.app.base.entity.EntityImage;

/**
 * Top bar的相关信息
 */
public class OnTopBarEvent {
	private String page_title;//顶部的文字
	private String right_icon;//右侧的Icon
	/**
	 * Like the other two fields, this stays null until its setter runs, since no constructor sets
	 * anything.
	 */
	private EntityImage page_title_photo;
	public String getPage_title() {
		return page_title;
	}

	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

	public EntityImage getPage_title_photo() {
		return page_title_photo;
	}

	public void setPage_title_photo(EntityImage page_title_photo) {
		this.page_title_photo = page_title_photo;
	}

	public String getRight_icon() {
		return right_icon;
	}

	public void setRight_icon(String right_icon) {
		this.right_icon = right_icon;
	}
}
