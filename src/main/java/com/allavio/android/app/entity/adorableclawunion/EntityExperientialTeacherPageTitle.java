/*
 * Holds a title image and a right-side icon for the page. Both are null until set.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.entity.EntityImage;

/**
 * 圈子-体验导师-标题
 */
public class EntityExperientialTeacherPageTitle {

	private EntityImage page_title_photo;// 标题
	private EntityImage right_icon;

	public EntityImage getPage_title_photo() {
		return page_title_photo;
	}

	public EntityImage getRight_icon() {
		return right_icon;
	}

	public void setPage_title_photo(EntityImage page_title_photo) {
		this.page_title_photo = page_title_photo;
	}

	public void setRight_icon(EntityImage right_icon) {
		this.right_icon = right_icon;
	}
}
