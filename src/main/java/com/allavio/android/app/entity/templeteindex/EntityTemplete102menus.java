package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTemplete102menus extends BasicEntity {

	private String image = "";
	private String img_size = "";
	private String target = "";

	public String getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}

	public String getTarget() {
		return target;
	}
}
