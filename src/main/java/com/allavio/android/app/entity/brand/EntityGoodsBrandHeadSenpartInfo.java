/*
 * Parses a brand introduction from JSON: the text, a jump target and a parameter. All three are
 * read as strings and stored through the setters.
 */
package com.allavio.android.app.entity.brand;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 品牌-简介
 */
public class EntityGoodsBrandHeadSenpartInfo extends BasicEntity {

	@Override
	public void FormatByJSON(JSONObject json) {
		// json must not be null, since the calls after super use it directly.
		super.FormatByJSON(json);
		setText(json.optString("text"));
		// The JSON key "goto" is stored in the goTo field.
		setGoTo(json.optString("goto"));
		// param is kept as a string here, unlike the advertisement entry, which wraps it in
		// EntityAdvInfo.
		setParam(json.optString("param"));
	}

	/**
	 * 简介内容
	 */
	private String text = "";
	/**
	 * 跳转目标
	 */
	private String goTo = "";
	/**
	 * 参数
	 */
	private String param = "";

	public String getGoTo() {
		return goTo;
	}

	public void setGoTo(String goTo) {
		this.goTo = goTo;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
