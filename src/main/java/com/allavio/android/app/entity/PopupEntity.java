/*
 * Holds a display name and a list of arbitrary objects in public fields, with plain getters and
 * setters and no checks.
 */
package com.allavio.android.app.entity;

import java.util.List;

public class PopupEntity {
	public String DisName;
	public List<Object> objects;
	public void setDisName(String disName) {
		DisName = disName;
	}
	public String getDisName() {
		return DisName;
	}
	public void setObjects(List<Object> objects) {
		this.objects = objects;
	}
	public List<Object> getObjects() {
		return objects;
	}

}
