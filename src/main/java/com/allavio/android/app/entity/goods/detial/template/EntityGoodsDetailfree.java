/*
 * Reads one free-service row template from JSON: its index, an item type and one
 * EntityGoodsDetailfreeItem per array entry. Each parse rebuilds the item list.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Template of the goods detail page's row of free services (up to three shown).
 */
public class EntityGoodsDetailfree extends BasicEntity {

	private int index = 0;
	private final ArrayList<EntityGoodsDetailfreeItem> itemList = new ArrayList<>();

	@Override
	public void FormatByJSON(JSONObject obj) {
		super.FormatByJSON(obj);
		if (obj != null) {
			index = obj.optInt("index");
			setItemType(obj.optInt("type"));
			// Cleared first so a reparse replaces the items instead of adding to them.
			itemList.clear();
			JSONArray array = obj.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					EntityGoodsDetailfreeItem item = new EntityGoodsDetailfreeItem();
					// A non-object entry gives null here, and the item keeps its defaults but is
					// still added, so the list length always matches the array length.
					item.FormatByJSON(array.optJSONObject(i));
					itemList.add(item);
				}
			}
		}
	}

	public int getIndex() {
		return index;
	}

	public ArrayList<EntityGoodsDetailfreeItem> getItemList() {
		return itemList;
	}
}
