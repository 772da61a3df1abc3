/*
 * Holds a page head as plain fields: title and sub-title start empty, and target stays null until
 * setTarget is called, so callers must check getTarget for null before using it.
 */
package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

/**
 * Head of the account-safety page: title, sub-title and link.
 */
public class EntityMyepetSafeHead extends BasicEntity {

	private String title = "";
	private String sub_title = "";
	/**
	 * Null until set; there is no default target object.
	 */
	private EntityAdvInfo target;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSub_title() {
		return sub_title;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}

}
