package com.allavio.android.app.entity.myepet.pet;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

public class EntityPetVarietyInfo extends BasicEntity {

	private String image = "";
	private String label = "";
	private EntityAdvInfo target;
	private String value = "";
	private String firstLetter = "";

	public String getImage() {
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
