/*
 * Holds a savings label's icon text, icon colour and description, and getStr passes the icon text
 * placed directly before the description to the inherited FormatToHtml along with the icon colour.
 */
package com.allavio.android.goods.widget.collocation;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * 节省实体类
 * 
 */
public class EntityMoreySave extends BasicEntity {
	private String icon_char = "";//图标文字
	private String icon_color = "0";//图标颜色
	private String text = "";//描述

	public String getIcon_char() {
		return icon_char;
	}

	public void setIcon_char(String icon_char) {
		this.icon_char = icon_char;
	}

	public String getIcon_color() {
		return icon_color;
	}

	public void setIcon_color(String icon_color) {
		this.icon_color = icon_color;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
	public String getStr(){
		return FormatToHtml(icon_char+text,icon_color);
	}

}
