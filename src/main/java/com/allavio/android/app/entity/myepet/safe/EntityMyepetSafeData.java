/*
 * Plain property holder: img, name and type are strings that start empty, bind starts false and
 * target starts null.
 */
package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * A row of the account-safety page (parsed by fastjson): icon, name, binding type and state, link.
 */
public class EntityMyepetSafeData extends BasicEntity {

	private String img = "";
	private String name = "";
	/**
	 * Type is a string here, while the block type in EntityMyepetSafe is an int.
	 */
	private String type = "";
	private boolean bind;
	/**
	 * Null until set, so a row without a link needs a null check before use.
	 */
	private EntityAdvInfo target;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isBind() {
		return bind;
	}

	public void setBind(boolean bind) {
		this.bind = bind;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

}
