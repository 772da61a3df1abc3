package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityMenuImage extends BasicEntity {

	private String image = "";
	private String img_size = "";
	private String selected_image = "";

	public String getImage() {
		return image;
	}

	public String getImg_size() {
		return img_size;
	}

	public String getSelected_image() {
		return selected_image;
	}
}
