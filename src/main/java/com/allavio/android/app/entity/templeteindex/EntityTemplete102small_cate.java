/*
 * Pairs a column setting with a list of EntityTemplete102menus entries, both stored as given.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 *         文件描述：首页 模块102最内层嵌套的结构
 */

public class EntityTemplete102small_cate extends EntityBasicTemplete {

	/**
	 * The column value is kept as a String, and nothing here parses it into a number.
	 */
	private String menu_column;
	
	private ArrayList<EntityTemplete102menus> menus;

	public String getMenu_column() {
		return menu_column;
	}

	public ArrayList<EntityTemplete102menus> getMenus() {
		return menus;
	}

	public void setMenu_column(String menu_column) {
		this.menu_column = menu_column;
	}

	public void setMenus(ArrayList<EntityTemplete102menus> menus) {
		this.menus = menus;
	}
	
}
