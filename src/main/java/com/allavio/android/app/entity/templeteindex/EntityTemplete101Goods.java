package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.index.EntityIndexLable;
import com.allavio.android.home.entity.template.EntityTemplete210menus;

public class EntityTemplete101Goods extends BasicEntity {

	private EntityIndexLable lable;
	private String price = "";
	private EntityTemplete210menus small_image;
	private String subject = "";

	public EntityIndexLable getLable() {
		return lable;
	}

	public String getPrice() {
		return price;
	}

	public EntityTemplete210menus getSmall_image() {
		return small_image;
	}

	public String getSubject() {
		return subject;
	}
}
