/*
 * Holds two image objects, a main image and an icon, plus a name and a count. The images are null
 * until set, and the strings start empty.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * An image entry with a name and count (knowledge template corners).
 */
public class EntityLowerInfo extends BasicEntity {

	private EntityImage image;
	private EntityImage icon_img;
	private String name = "";
	/**
	 * The count is kept as a string so it can be shown as given; callers must parse it before
	 * doing arithmetic.
	 */
	private String num = "";

	public EntityImage getImage() {
		return image;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public EntityImage getIcon_img() {
		return icon_img;
	}

	public void setIcon_img(EntityImage icon_img) {
		this.icon_img = icon_img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

}
