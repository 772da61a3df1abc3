/*
 * Top level of the 101 template: a dynamic flag and a type name stored as text, plus an
 * EntityTemplete101data that holds the advert-and-goods groups.
 */
package com.allavio.android.app.entity.templeteindex;

/**
 *         文件描述：101 模板
 */

public class EntityTemplete101 extends EntityBasicTemplete {

	/**
	 * Entry point to the nested content, which runs from data through its advAndGoods list to the
	 * individual EntityTemplete101AdvAndGoods groups.
	 */
	private EntityTemplete101data data;

	private String is_dynamic;

	private String type_name;

	public EntityTemplete101data getData() {
		return data;
	}

	public String getIs_dynamic() {
		return is_dynamic;
	}

	public String getType_name() {
		return type_name;
	}

	public void setData(EntityTemplete101data data) {
		this.data = data;
	}

	public void setIs_dynamic(String is_dynamic) {
		this.is_dynamic = is_dynamic;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

}
