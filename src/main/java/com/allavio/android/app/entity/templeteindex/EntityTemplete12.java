/*
 * Extends the template base with two lists, tab menus and goods. Both are null until their setters
 * run, so an absent list must be checked before looping.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.entity.goods.GoodsInfo;
import java.util.ArrayList;

/**
 * Template 12: tab menus over a goods list.
 */
public class EntityTemplete12 extends EntityBasicTemplete {

	private ArrayList<EntityTabMenu> menus;
	private ArrayList<GoodsInfo> list;

	public ArrayList<EntityTabMenu> getMenus() {
		return menus;
	}

	public void setMenus(ArrayList<EntityTabMenu> menus) {
		this.menus = menus;
	}

	public ArrayList<GoodsInfo> getList() {
		return list;
	}

	public void setList(ArrayList<GoodsInfo> list) {
		this.list = list;
	}

}
