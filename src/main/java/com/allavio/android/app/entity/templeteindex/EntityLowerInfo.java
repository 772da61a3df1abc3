package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLowerInfo extends BasicEntity {

	private EntityImage icon_img;
	private EntityImage image;
	private String name = "";
	private int num;

	public EntityImage getIcon_img() {
		return icon_img;
	}

	public EntityImage getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
}
