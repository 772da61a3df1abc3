/*
 * A mutable holder for a top bar's title text, title image and right icon string. All three start
 * as null and are filled only through the setters, so a receiver may see null for any field that
 * was not set.
 */
package com.allavio.android.app.base.otto;

import com.allavio.android.app.base.entity.EntityImage;

/**
 * 顶部导航事件变化
 */
public class OnTopBarEvent {
	private String page_title ;
	private EntityImage page_title_photo ;
	private String right_icon ;

	public String getPage_title() {
		return page_title;
	}
	public EntityImage getPage_title_photo() {
		return page_title_photo;
	}
	public String getRight_icon() {
		return right_icon;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public void setPage_title_photo(EntityImage page_title_photo) {
		this.page_title_photo = page_title_photo;
	}
	public void setRight_icon(String right_icon) {
		this.right_icon = right_icon;
	}
	
}
