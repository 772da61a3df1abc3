/*
 * Reads one button-row template from JSON: its index, an item type passed on to the base class,
 * and a list of TitleInfo buttons. Each parse rebuilds the list from the "list" array.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.TitleInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Template of the goods detail page's row of up to three link buttons.
 */
public class EntityGoodsDetailButtoms extends BasicEntity {

	private int index = 0;
	private final List<TitleInfo> list = new ArrayList<>();

	@Override
	public void FormatByJSON(JSONObject obj) {
		// The base parse runs first, so the setItemType call below overrides any item type it set.
		super.FormatByJSON(obj);
		if (obj != null) {
			index = obj.optInt("index");
			setItemType(obj.optInt("type"));
			// Cleared before refilling, so parsing twice does not append duplicates. The list is
			// final, so callers holding getList see the new contents.
			list.clear();
			JSONArray array = obj.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject each = array.optJSONObject(i);
					// Entries that are not JSON objects are skipped, so the list can be shorter
					// than the array.
					if (each == null) {
						continue;
					}
					TitleInfo info = new TitleInfo();
					// Image data is read by TitleInfo itself, and the title is set after it from
					// the same entry.
					info.analysisImageInfo(each);
					info.setTitle(each.optString("title"));
					list.add(info);
				}
			}
		}
	}

	public int getIndex() {
		return index;
	}

	public List<TitleInfo> getList() {
		return list;
	}
}
