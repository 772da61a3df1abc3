package com.allavio.android.app.entity.myepet.pet;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityPetVarietyInfo extends BasicEntity {

	private EntityImage image;
	private String label = "";
	private EntityAdvInfo target;
	private String value = "";
	private String firstLetter = "";

	public EntityImage getImage() {
		return image;
	}

	public String getLabel() {
		return label;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getValue() {
		return value;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}
}
