/*
 * Holds one entry as a BasicEntity: cateid and name, a haschilds flag that starts false, and
 * ownerid and typeid. The last two have setters only, so they can be filled but not read back
 * through this class.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class OneTypeInfo extends BasicEntity {

	private String cateid = "";
	private String name = "";
	private boolean haschilds;
	private String ownerid = "";
	private String typeid = "";

	public String getCateid() {
		return cateid;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isHaschilds() {
		return haschilds;
	}

	public void setHaschilds(boolean haschilds) {
		this.haschilds = haschilds;
	}

	public void setOwnerid(String ownerid) {
		this.ownerid = ownerid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}
}
