package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

public class XiaoNengKeyEntity extends BasicEntity {

	private ImagesEntity icon;
	private String name = "";

	public ImagesEntity getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}
}
