/*
 * Holds a column count plus two image lists, the icon menus and the banners, for one template
 * block, all accessed through plain getters and setters.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete2 extends EntityBasicTemplete {

	
	/**
	 * A primitive int, so an unset value reads as 0 rather than null; any layout that divides by
	 * it must guard against 0.
	 */
	private int menu_column;//行数量
	
	private ArrayList<EntityImage> menus;//图标集合
	private ArrayList<EntityImage> banner;//活动  banner
	public ArrayList<EntityImage> getBanner() {
		return banner;
	}
	public int getMenu_column() {
		return menu_column;
	}
	public ArrayList<EntityImage> getMenus() {
		return menus;
	}
	public void setBanner(ArrayList<EntityImage> banner) {
		this.banner = banner;
	}
	public void setMenu_column(int menu_column) {
		this.menu_column = menu_column;
	}
	public void setMenus(ArrayList<EntityImage> menus) {
		this.menus = menus;
	}
	
	
	
	
}
