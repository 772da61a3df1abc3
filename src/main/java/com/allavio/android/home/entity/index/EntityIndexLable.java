/*
 * Plain pair of a label's display name and its background colour string; both are stored and
 * returned unchanged.
 */
package com.allavio.android.home.entity.index;

public class EntityIndexLable {
	private String name;
	private String bg_color;

	public String getBg_color() {
		return bg_color;
	}

	public String getName() {
		return name;
	}

	public void setBg_color(String bg_color) {
		this.bg_color = bg_color;
	}

	public void setName(String name) {
		this.name = name;
	}

}
