/*
 * Holds one template block made of a dynamic flag, a type name and an EntityTurntableList, each
 * stored exactly as set.
 */
package com.allavio.android.app.entity.templeteindex;

public class EntityTemplate109 extends EntityBasicTemplete {
	

	/**
	 * The flag is kept as text, and nothing here converts it to a boolean.
	 */
	private String is_dynamic;
	
	private String type_name;
	
	private EntityTurntableList list;

	public String getIs_dynamic() {
		return is_dynamic;
	}

	public EntityTurntableList getList() {
		return list;
	}

	public String getType_name() {
		return type_name;
	}

	public void setIs_dynamic(String is_dynamic) {
		this.is_dynamic = is_dynamic;
	}

	public void setList(EntityTurntableList list) {
		this.list = list;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

}
