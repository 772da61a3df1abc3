/*
 * Holds a column count and a list of menu images for one template block. It has the same pair of
 * fields as EntityTemplete2, without the banner list.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;

import java.util.ArrayList;

public class EntityTemplete3 extends EntityBasicTemplete {
	/**
	 * A primitive int, so it reads as 0 until setMenu_column is called.
	 */
	private int menu_column;
	private ArrayList<EntityImage> menus;
	public int getMenu_column() {
		return menu_column;
	}

	public ArrayList<EntityImage> getMenus() {
		return menus;
	}

	public void setMenu_column(int menu_column) {
		this.menu_column = menu_column;
	}

	public void setMenus(ArrayList<EntityImage> menus) {
		this.menus = menus;
	}
	
}
