/*
 * Carries the same menu fields as EntityTabMenu, but extends EntityBasicTemplete instead of
 * BasicEntity and has no page-tag field or JSON parsing. Instances are plain mutable holders, and
 * EntityTemplete108 keeps a list of them as its menus. Fields stay null until the setters or the
 * five-argument constructor assign them.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

public class EntityTabMenuNew extends EntityBasicTemplete {
	/**文本*/
	private String menu_name;
	
	/**参数*/
	private String menu_param;
	
	/**字体颜色*/
	private String menu_font_color;
	
	/**图标信息*/
	private EntityImage image;

	private String menu_id;

	private String menu_param_key;

	private String menu_line_color;
	
	/**分享ID*/
	private String menu_shareid;
	/**目标*/
	private String menu_target;

	/**
	 * A second image holder of type EntityMenuImage, kept apart from the EntityImage in image; the
	 * two are set and read independently.
	 */
	private EntityMenuImage menu_image;

	public EntityTabMenuNew(){

	}

	public EntityImage getImage() {
		return image;
	}

	public String getMenu_font_color() {
		return menu_font_color;
	}

	public String getMenu_id() {
		return menu_id;
	}

	public EntityMenuImage getMenu_image() {
		return menu_image;
	}

	public String getMenu_line_color() {
		return menu_line_color;
	}

	public String getMenu_name() {
		return menu_name;
	}

	public String getMenu_param() {
		return menu_param;
	}

	public String getMenu_param_key() {
		return menu_param_key;
	}

	public String getMenu_shareid() {
		return menu_shareid;
	}

	public String getMenu_target() {
		return menu_target;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public void setMenu_font_color(String menu_font_color) {
		this.menu_font_color = menu_font_color;
	}

	public void setMenu_id(String menu_id) {
		this.menu_id = menu_id;
	}

	public void setMenu_image(EntityMenuImage menu_image) {
		this.menu_image = menu_image;
	}

	public void setMenu_line_color(String menu_line_color) {
		this.menu_line_color = menu_line_color;
	}

	public void setMenu_name(String menu_name) {
		this.menu_name = menu_name;
	}

	public void setMenu_param(String menu_param) {
		this.menu_param = menu_param;
	}

	public void setMenu_param_key(String menu_param_key) {
		this.menu_param_key = menu_param_key;
	}

	public void setMenu_shareid(String menu_shareid) {
		this.menu_shareid = menu_shareid;
	}

	public void setMenu_target(String menu_target) {
		this.menu_target = menu_target;
	}

	/**
	 * Sets only five fields; menu_id, menu_param_key, menu_line_color, menu_shareid and menu_image
	 * remain null.
	 */
	public EntityTabMenuNew(String menu_name, String menu_param,
                            String menu_font_color, EntityImage image, String menu_target) {
		super();
		this.menu_name = menu_name;
		this.menu_param = menu_param;
		this.menu_font_color = menu_font_color;
		this.image = image;
		this.menu_target = menu_target;
	}

}
