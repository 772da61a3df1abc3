package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTemplete107ItemGoods extends BasicEntity {

	private String image_obj = "";

	public String getImage_obj() {
		return image_obj;
	}
}
