/*
 * Holds two image strings, normal and selected, and a single size string, each empty until set.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * The images of a home tab: normal and selected, with their size.
 */
public class EntityMenuImage extends BasicEntity {

	private String image = "";
	/**
	 * The size is kept as raw text; any splitting into width and height is left to callers.
	 */
	private String img_size = "";
	private String selected_image = "";

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getImg_size() {
		return img_size;
	}

	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}

	public String getSelected_image() {
		return selected_image;
	}

	public void setSelected_image(String selected_image) {
		this.selected_image = selected_image;
	}

}
