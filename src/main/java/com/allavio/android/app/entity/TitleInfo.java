package com.allavio.android.app.entity;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.ImageInfo;

/**
 * A titled link: an image entry (analysisImageInfo reads image, size and target) with the text to show.
 */
public class TitleInfo extends ImageInfo {

	private String title = "";
	private String value = "";

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
