/*
 * Parses a list of ItemsEntity from the items array and keeps only the entries that pass a display
 * filter. FormatByJSON hands the array to FormatListByJson, which runs the base list parse before
 * filtering.
 */
package com.allavio.android.goods.entity.template;

import android.text.TextUtils;

import com.allavio.android.goods.entity.basic.BasicTemplateEntity;
import com.allavio.android.goods.entity.template.template1002.ItemsEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品信息的项目
 * 
 * 
 */
public class TemplateEntity1002 extends BasicTemplateEntity {
	private List<ItemsEntity> items;

	public List<ItemsEntity> getItems() {
		return items;
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			FormatListByJson(json.optJSONArray("items"));
		}
	}

	@Override
	public void FormatListByJson(JSONArray json_array) {
		super.FormatListByJson(json_array);
		// A null or empty array keeps the previous items. A non-empty array replaces them, and the
		// result is an empty list if every entry is filtered out.
		if (json_array != null && json_array.length() > 0) {
			items = new ArrayList<ItemsEntity>();
			JSONObject json;
			ItemsEntity entity;
			for (int i = 0; i < json_array.length(); i++) {
				json = json_array.optJSONObject(i);
				// 过滤数据，右侧箭头有数据且未标记为不显示时才展示
				if(TextUtils.isEmpty(json.optString("arrow")) || "0".equals(json.optString("is_show"))){
					continue;
				}
				entity = new ItemsEntity();
				entity.FormatByJSON(json);
				items.add(entity);
			}
		}
	}
}
