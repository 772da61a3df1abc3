/*
 * Category title entry for new arrivals, parsed from a JSONObject at construction into an id, a
 * name, an image address and a count kept as text. toString combines the name and the count for
 * display.
 */
package com.allavio.android.app.entity.sales.news;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 新品中的标题
 *
 */
public class EntityNewsType extends BasicEntity {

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
	/**
	 * The count is kept as a string exactly as the JSON gives it, and toString prints it
	 * unchanged.
	 */
	private String num = "";


	public EntityNewsType(JSONObject jsonObject){
		FormatByJSON(jsonObject);
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if(!TextUtils.isEmpty(jsonObject.toString())){
			setCateid(jsonObject.optString("cateid"));
			setName(jsonObject.optString("name"));
			setMinlogo(jsonObject.optString("minlogo"));
			setNum(jsonObject.optString("num"));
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

	/**
	 * Builds "name (num)"; for example name "Snacks" and num "12" give "Snacks (12)".
	 */
	@Override
	public String toString() {
		return name + " (" + num + ")";
	}
}
