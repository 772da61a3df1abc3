/*
 * A category node with an id, a name and a list of child categories, and it can start out checked
 * or unchecked. Both constructors leave an empty child list, and isHasChilds guards against a list
 * later replaced by null through setChilds.
 */
package com.allavio.android.app.entity.sales.db;

import com.allavio.android.app.basic.api.BasicEntity;

import java.util.ArrayList;
import java.util.List;

public class EntitydbTypeInfo extends BasicEntity{

	/**
	 * The field initializer for childs runs before this body, so the ArrayList set here replaces
	 * its null.
	 */
	public EntitydbTypeInfo(){
		childs = new ArrayList<EntitydbTypeChild>();
	}
	
	public EntitydbTypeInfo(String cateid,String name,boolean checked){
		// Calling this() first makes sure the child list exists before the fields are set.
		this();
		this.cateid = cateid;
		this.name = name;
		this.setCheck(checked);
	}
	
	public String cateid="";
	public String name = "";
	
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
	public List<EntitydbTypeChild> getChilds() {
		return childs;
	}
	public void setChilds(List<EntitydbTypeChild> childs) {
		this.childs = childs;
	}

	public List<EntitydbTypeChild> childs = null;
	
	/**
	 * True only when the list is non-null and holds at least one child.
	 */
	public boolean isHasChilds(){
		return childs != null && !childs.isEmpty();
	}
}
