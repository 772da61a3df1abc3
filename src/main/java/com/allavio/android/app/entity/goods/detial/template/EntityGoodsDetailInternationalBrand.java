/*
 * Maps a brand block of a goods detail template from a server JSON object. FormatByJSON copies
 * flag and text fields as strings and parses the sign and logo sub-objects into EntityImage with
 * fastjson. It takes is_text and text from inside the sign object and turns a non-empty list array
 * into TitleInfo entries. Fields whose keys are absent keep their defaults.
 */
package com.allavio.android.app.entity.goods.detial.template;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.TitleInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityGoodsDetailInternationalBrand extends BasicEntity {

	private int index=0;
	private String type_name = "";
	private String title = "";
	private String target = "";
	/**
	 * Flags such as is_recommend and is_show_line are kept as the raw server strings and are never
	 * converted to booleans here.
	 */
	private String is_recommend = "";
	//是否显示最下面的线
	private String is_show_line = "";
	private String is_text = "";
	private String text = "";

	/**
	 * Stays null when the JSON has no list or an empty one.
	 */
	private List<TitleInfo> list;
	private EntityImage logo;
	private EntityImage sign;
	/**
	 * Unlike the other string fields, is_follow and brandid have no "" default, but FormatByJSON
	 * sets them with optString, so after parsing they are "" rather than null when their keys are
	 * missing.
	 */
	private String is_follow;
	private String brandid;

	@Override
	public void FormatByJSON(JSONObject obj) {
		super.FormatByJSON(obj);
		if (obj != null) {

			setIndex(obj.optInt("index"));
			setTitle(obj.optString("title"));
			setItemType(obj.optInt("type"));
			setType_name(obj.optString("type_name"));
			setTarget(obj.optString("target"));
			setIs_show_line(obj.optString("is_show_line"));
			setIs_recommend(obj.optString("is_recommend"));
			setIs_follow(obj.optString("is_follow"));
			setBrandid(obj.optString("brandid"));
			// The sign object is read twice: fastjson builds the image, and org.json reads is_text
			// and text from the same object into separate fields.
			if(obj.has("sign")){
				sign= JSON.parseObject(obj.optString("sign"),EntityImage.class);
				JSONObject sign_obj = obj.optJSONObject("sign");
				setIs_text(sign_obj.optString("is_text"));
				setText(sign_obj.optString("text"));
			}
			// Without a logo key, logo stays null.
			if(obj.has("logo")){
				logo= JSON.parseObject(obj.optString("logo"),EntityImage.class);
			}
			if (obj.has("list") && obj.optJSONArray("list").length() > 0) {
				list = new ArrayList<>();

				JSONArray jsonarray = obj.optJSONArray("list");
				for (int i = 0; i < jsonarray.length(); i++) {

					JSONObject jobj = jsonarray.optJSONObject(i);

					// Each element goes through TitleInfo.analysisImageInfo, and entries keep
					// array order.
					TitleInfo info=new TitleInfo();
					info.analysisImageInfo(jobj);

					list.add(info);

				}
			}
		}
	}

	public String getIs_text() {
		return is_text;
	}

	public void setIs_text(String is_text) {
		this.is_text = is_text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getBrandid() {
		return brandid;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public String getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(String is_follow) {
		this.is_follow = is_follow;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public List<TitleInfo> getList() {
		return list;
	}

	public void setList(List<TitleInfo> list) {
		this.list = list;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getIs_show_line() {
		return is_show_line;
	}

	public void setIs_show_line(String is_show_line) {
		this.is_show_line = is_show_line;
	}


	public EntityImage getLogo() {
		return logo;
	}

	public void setLogo(EntityImage logo) {
		this.logo = logo;
	}

	public EntityImage getSign() {
		return sign;
	}

	public void setSign(EntityImage sign) {
		this.sign = sign;
	}
}
