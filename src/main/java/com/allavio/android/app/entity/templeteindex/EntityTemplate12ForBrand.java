/*
 * Pairs a list of goods items with a list of tab menus for one template block.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.entity.goods.list.GoodsListTemplateItemEntityV4;

import java.util.ArrayList;

public class EntityTemplate12ForBrand extends EntityBasicTemplete {

	private ArrayList<GoodsListTemplateItemEntityV4> list;
	
	private ArrayList<EntityTabMenu> menus;

	public ArrayList<GoodsListTemplateItemEntityV4> getList() {
		return list;
	}

	/**
	 * Creates and stores an empty list when menus is null, including after setMenus(null), so this
	 * getter never returns null and later calls return the same instance. getList has no such
	 * default and can return null.
	 */
	public ArrayList<EntityTabMenu> getMenus() {
		if(menus==null){
			menus=new ArrayList<EntityTabMenu>();
		}
		return menus;
	}

	public void setList(ArrayList<GoodsListTemplateItemEntityV4> list) {
		this.list = list;
	}

	public void setMenus(ArrayList<EntityTabMenu> menus) {
		this.menus = menus;
	}
	
	

}
