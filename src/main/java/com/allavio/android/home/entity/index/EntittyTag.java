/*
 * Plain holder for a home-page tab label: its display text plus its selected background and text
 * colour strings. Each value is stored and returned unchanged, and the colour strings are never
 * parsed or checked.
 */
package com.allavio.android.home.entity.index;

/**
 * @ClassName: EntittyTag
 * @Description:首页选中tab标签
 */
public class EntittyTag {
	/**
	 * 选中背景色
	 */
	private String background_color;
	/**
	 * 标签显示内容
	 */
	private String content;
	/**
	 * 标签字体颜色
	 */
	private String text_color;
	public String getBackground_color() {
		return background_color;
	}
	public String getContent() {
		return content;
	}
	public String getText_color() {
		return text_color;
	}
	public void setBackground_color(String background_color) {
		this.background_color = background_color;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setText_color(String text_color) {
		this.text_color = text_color;
	}

}
