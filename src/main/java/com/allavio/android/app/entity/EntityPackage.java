/*
 * Holds a title and two colour strings, color and background_color, as a BasicEntity. The colours
 * are stored as text exactly as set, not parsed into colour values, and all three fields start
 * empty.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityPackage extends BasicEntity {

	private String background_color = "";
	private String color = "";
	private String title = "";

	public String getBackground_color() {
		return background_color;
	}

	public String getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

	public void setBackground_color(String background_color) {
		this.background_color = background_color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
