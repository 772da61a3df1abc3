package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityTemplete102menus extends BasicEntity {

	private ImagesEntity image;
	private String img_size = "";
	private String target = "";

	public ImagesEntity getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}

	public String getTarget() {
		return target;
	}
}
