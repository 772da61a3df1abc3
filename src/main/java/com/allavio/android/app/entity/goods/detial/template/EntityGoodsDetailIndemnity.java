/*
 * Holds one indemnity block of a goods detail template: FormatByJSON reads index, type and
 * type_name from a server JSON object and prepares an empty item list that callers fill one entry
 * at a time through addListItem.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class EntityGoodsDetailIndemnity extends BasicEntity {

	private int index=0;
	private String type_name = "";
	ArrayList<EntityGoodsDetailIndemnityItem> itemList = null;

	@Override
	public void FormatByJSON(JSONObject obj) {
		super.FormatByJSON(obj);
		if (obj != null) {

			setIndex(obj.optInt("index"));
			setItemType(obj.optInt("type"));
			setType_name(obj.optString("type_name"));

			// The list starts empty and is not filled from the JSON; only this line or setItemList
			// makes it non-null.
			itemList = new ArrayList<EntityGoodsDetailIndemnityItem>();
		}
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public ArrayList<EntityGoodsDetailIndemnityItem> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<EntityGoodsDetailIndemnityItem> itemList) {
		this.itemList = itemList;
	}

	/**
	 * Silently drops the item while itemList is null, so FormatByJSON with a non-null object, or
	 * setItemList, must run first.
	 */
	public void addListItem(EntityGoodsDetailIndemnityItem item) {
		if (itemList != null) {
			itemList.add(item);
		}
	}

}
