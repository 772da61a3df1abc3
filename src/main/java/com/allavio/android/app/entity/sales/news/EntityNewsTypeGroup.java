/*
 * Group heading for new arrivals, with the same cateid, name, minlogo and num fields as
 * EntityNewsType plus a child list of EntityNewsType built from the JSON "child" array. There is
 * no JSON constructor, so callers create the object and then call FormatByJSON. isHasInfos and
 * getSize report on the child list.
 */
package com.allavio.android.app.entity.sales.news;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 最新上架解析后的分组名
 */
public class EntityNewsTypeGroup extends BasicEntity {
	/**
	 * 新品type
	 */
	private String cateid = "";
	/**
	 * 品类名称
	 */
	private String name = "";
	/**
	 * 品类图片地址
	 */
	private String minlogo = "";
	private String num = "";

	/**
	 * 子类
	 */
	private List<EntityNewsType> child;


	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if(!TextUtils.isEmpty(jsonObject.toString())){
			setCateid(jsonObject.optString("cateid"));
			setName(jsonObject.optString("name"));
			setMinlogo(jsonObject.optString("minlogo"));
			setNum(jsonObject.optString("num"));
			// A fresh list replaces any earlier one, and each array element becomes one
			// EntityNewsType, so a three-element array gives getSize 3.
			if(jsonObject.has("child")){
				child = new ArrayList<>();
				JSONArray array = jsonObject.optJSONArray("child");
				for (int i = 0;i<array.length();i++){
					child.add(new EntityNewsType(array.optJSONObject(i)));
				}
			}
		}
	}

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

	public String getMinlogo() {
		return minlogo;
	}

	public void setMinlogo(String minlogo) {
		this.minlogo = minlogo;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	@Override
	public String toString() {
		return name + " (" + num + ")";
	}

	@Override
	public boolean isHasInfos() {
		return child != null && !child.isEmpty();
	}

	/**
	 * Returns 0 for a null or empty child list rather than failing.
	 */
	@Override
	public int getSize() {
		if(isHasInfos())
			return child.size();
		return 0;
	}

	public List<EntityNewsType> getChild() {
		return child;
	}

	public void setChild(List<EntityNewsType> child) {
		this.child = child;
	}
}
