/*
 * Plain property holder for one variety entry: label and value strings, and image and target
 * objects that stay null until set.
 */
package com.allavio.android.app.entity.myepet.pet;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;

/**
 * A pet variety (parsed by fastjson): image, label, value and link; firstLetter groups the index list.
 */
public class EntityPetVarietyInfo extends BasicEntity {

	private EntityImage image;
	private String label = "";
	private String value = "";
	private EntityAdvInfo target;
	/**
	 * Kept apart from label, so it is never derived from the label here and starts empty.
	 */
	private String firstLetter = "";

	public EntityImage getImage() {
		return image;
	}

	public void setImage(EntityImage image) {
		this.image = image;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

}
