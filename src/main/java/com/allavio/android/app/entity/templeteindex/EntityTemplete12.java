package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.entity.goods.GoodsInfo;
import com.allavio.android.app.entity.GoodsInfo;
import java.util.ArrayList;
import java.util.List;

public class EntityTemplete12 extends EntityBasicTemplete {

	private ArrayList<GoodsInfo> list;
	private ArrayList<EntityTabMenu> menus;

	public ArrayList<GoodsInfo> getList() {
		return list;
	}

	public ArrayList<EntityTabMenu> getMenus() {
		return menus;
	}
}
