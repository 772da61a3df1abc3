/*
 * Combines a list of EntityWetGradeInfo entries with a list of EntityTabMenuNew menus; both are
 * stored as given and are null until set, with no empty-list default.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 *         文件描述： 首页模板108 布局文件中的内容集合部分
 */

public class EntityTemplete108 extends EntityBasicTemplete {

	private ArrayList<EntityWetGradeInfo> list;

	private ArrayList<EntityTabMenuNew> menus;

	public ArrayList<EntityWetGradeInfo> getList() {
		return list;
	}

	public ArrayList<EntityTabMenuNew> getMenus() {
		return menus;
	}

	public void setList(ArrayList<EntityWetGradeInfo> list) {
		this.list = list;
	}

	public void setMenus(ArrayList<EntityTabMenuNew> menus) {
		this.menus = menus;
	}

}
