/*
 * Holds a role badge as three strings (background, colour and title), each starting empty and
 * changed only through its setter.
 */
package com.allavio.android.app.entity.adorableclawunion;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityDataUserInfoRole extends BasicEntity {

	private String background = "";
	private String color = "";
	private String title = "";

	public String getBackground() {
		return background;
	}

	public String getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
