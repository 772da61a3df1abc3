/*
 * Holds one sale info line: its icon character, icon colour and title, all strings set through
 * setters.
 */
package com.allavio.android.app.entity.goods.detial;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsSaleInfo extends BasicEntity {

	private String icon_char = "";
	private String icon_color = "";
	private String title = "";

	public String getIcon_char() {
		return icon_char;
	}

	public String getIcon_color() {
		return icon_color;
	}

	public String getTitle() {
		return title;
	}

	public void setIcon_char(String icon_char) {
		this.icon_char = icon_char;
	}

	public void setIcon_color(String icon_color) {
		this.icon_color = icon_color;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
