package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLowerInfo extends BasicEntity {

	private String icon_img = "";
	private String image = "";
	private String name = "";
	private int num;

	public String getIcon_img() {
		return icon_img;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
}
