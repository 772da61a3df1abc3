/*
 * Holds the category list of the 102 template, returned as stored with no copy and no empty
 * default, so it is null until setCategorys runs.
 */
package com.allavio.android.app.entity.templeteindex;

import java.util.ArrayList;

/**
 *         文件描述：模板102中的data具体内容
 */

public class EntityTemplete102data extends EntityBasicTemplete {

	private ArrayList<EntityTemplete102categorys> categorys;

	public ArrayList<EntityTemplete102categorys> getCategorys() {
		return categorys;
	}

	public void setCategorys(ArrayList<EntityTemplete102categorys> categorys) {
		this.categorys = categorys;
	}

}
