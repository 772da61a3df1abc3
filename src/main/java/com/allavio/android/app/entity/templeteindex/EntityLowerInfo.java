package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class EntityLowerInfo extends BasicEntity {

	private ImagesEntity icon_img;
	private ImagesEntity image;
	private String name = "";
	private int num;

	public ImagesEntity getIcon_img() {
		return icon_img;
	}

	public ImagesEntity getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}
}
