/*
 * Plain property holder whose strings start empty, while type and height are numbers and img_model
 * and target are objects that stay null until set.
 */
package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * An entry of a user-centre block (parsed by fastjson): image, texts, badge and link.
 */
public class MyepetMainListInfo extends BasicEntity {

	private String first_img = "";
	/**
	 * Null until set, unlike the string fields, so check it before reading the image.
	 */
	private EntityImage img_model;
	private String top = "";
	private String bottom = "";
	private String badge = "";
	/**
	 * Type and height are primitives, so they read 0 and 0.0 until set.
	 */
	private int type;
	private float height;
	/**
	 * The colour is kept as text; the caller turns it into a colour value.
	 */
	private String color = "";
	/**
	 * Null until set, so an entry without a link needs a null check before use.
	 */
	private EntityAdvInfo target;

	public String getFirst_img() {
		return first_img;
	}

	public void setFirst_img(String first_img) {
		this.first_img = first_img;
	}

	public EntityImage getImg_model() {
		return img_model;
	}

	public void setImg_model(EntityImage img_model) {
		this.img_model = img_model;
	}

	public String getTop() {
		return top;
	}

	public void setTop(String top) {
		this.top = top;
	}

	public String getBottom() {
		return bottom;
	}

	public void setBottom(String bottom) {
		this.bottom = bottom;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

}
