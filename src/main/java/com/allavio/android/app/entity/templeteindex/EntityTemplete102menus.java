/*
 * Holds an image string, its size string and a target string for one menu entry, each empty until
 * set through its setter.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A menu entry of template 102.
 */
public class EntityTemplete102menus extends BasicEntity {

	private String image = "";
	private String img_size = "";
	/**
	 * Kept as a plain string, so the caller resolves where it leads.
	 */
	private String target = "";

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

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

}
