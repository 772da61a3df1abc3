/*
 * Holds one delivery address as a four-level place hierarchy (province, city, area, deep), each
 * level with an id and a name, plus street address, recipient name, phone, a default flag and
 * combined placeNames/placeIds strings. FormatByJSON first resets the place fields through
 * clearAddress and then fills the entity from a JSON object. formatPlaceidByPosition lets a level
 * picker set one level's id at a time. toString joins the level names with hyphens, and isEmpty
 * decides emptiness from placeIds alone.
 */
package com.allavio.android.app.library.address.entity;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import org.json.JSONObject;

/**
 * 地区详情
 */
public class EntityAddDetial extends BasicEntity {
	/* 地址id */
	private String adid = "";
	/* 是否默认地址 */
	private boolean isDefalut = false;
	/* 省名 */
	private String province_name = "";
	/* 省id */
	private String province = "";
	/* 城市名 */
	private String city_name = "";
	/* 城市id */
	private String city = "";
	/* 地区名 */
	private String area_name = "";
	/* 地区id */
	private String area = "";
	/* 街道或者板块 */
	private String deep_name = "";
	/* 街道或者板块id */
	private String deep = "";
	/* 详细地址 */
	private String address = "";
	/* 真实姓名 */
	private String realname = "";
	/* 手机号码 */
	private String mobilphone = "";
	
	/**
	 * Left null by the declaration; the constructor's clearAddress call sets this and placeIds to
	 * empty strings, so a new instance never returns null from their getters.
	 */
	private String placeNames;
	
	private String placeIds;

	public EntityAddDetial() {
		super();
		// Makes placeNames and placeIds non-null before any caller reads them.
		clearAddress();
	}
	

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		if (null != jsonObject) {

			// The JSON is never read for deep or deep_name, so clearing first leaves them empty
			// instead of keeping values from an earlier parse or from formatPlaceidByPosition.
			clearAddress();
			
			// Sets both the inherited check flag and isDefalut. Any "default" other than 1,
			// including a missing key (optInt gives 0), gives false.
			setCheck(jsonObject.optInt("default") == 1 ? true : false);
			setDefalut(jsonObject.optInt("default") == 1 ? true : false);
			setAdid(jsonObject.optString("adid"));
			setProvince_name(jsonObject.optString("province_name"));
			setProvince(jsonObject.optString("province"));
			setCity_name(jsonObject.optString("city_name"));
			setCity(jsonObject.optString("city"));
			setArea_name(jsonObject.optString("area_name"));
			setArea(jsonObject.optString("area"));
			setAddress(jsonObject.optString("address"));
			setRealname(jsonObject.optString("realname"));
			setMobilphone(jsonObject.optString("mobilphone"));
			setPlaceNames(jsonObject.optString("placeNames"));
			setPlaceIds(jsonObject.optString("placeIds"));
		}

	}
	
	/**
	 * 清空相关信息
	 */
	public void clearAddress(){
		// Resets only the place levels and the combined place strings; adid, address, realname,
		// mobilphone and isDefalut keep their values.
		province_name = "";
		province = "";
		city_name = "";
		city = "";
		area_name = "";
		area = "";
		deep_name = "";
		deep = "";
		
		placeNames = "";	
		placeIds = "";
	}
	
	/**
	 * Maps a picker position to a level: 0 province, 1 city, 2 area, 3 deep; other positions are
	 * ignored. Only the id is set, never the matching name, and item must be non-null for
	 * positions 0 to 3.
	 */
	public void formatPlaceidByPosition(int position,EntityPlaceInfo item){
		switch (position) {
		case 0:
			setProvince(item.getPlaceid());
			break;
		case 1:
			setCity(item.getPlaceid());	
			break;
		case 2:
			setArea(item.getPlaceid());	
			break;
		case 3:
			setDeep(item.getPlaceid());	
			break;

		default:
			break;
		}
	}

	public String getAdid() {
		return adid;
	}

	public void setAdid(String adid) {
		this.adid = adid;
	}

	public boolean isDefalut() {
		return isDefalut;
	}

	public void setDefalut(boolean isDefalut) {
		this.isDefalut = isDefalut;
	}

	public String getProvince_name() {
		return province_name;
	}

	public void setProvince_name(String province_name) {
		this.province_name = province_name;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobilphone() {
		return mobilphone;
	}

	public void setMobilphone(String mobilphone) {
		this.mobilphone = mobilphone;
	}
	
	/**
	 * @return the placeNames
	 */
	public String getPlaceNames() {
		return placeNames;
	}

	/**
	 * @param placeNames the placeNames to set
	 */
	public void setPlaceNames(String placeNames) {
		this.placeNames = placeNames;
	}

	/**
	 * @return the placeIds
	 */
	public String getPlaceIds() {
		return placeIds;
	}

	/**
	 * @param placeIds the placeIds to set
	 */
	public void setPlaceIds(String placeIds) {
		this.placeIds = placeIds;
	}

	@Override
	public String toString() {
		// For names "A", "B", "C" and an empty deep_name this gives "A-B-C"; with deep_name "D" it
		// gives "A-B-C-D". Empty province, city or area names still keep their hyphens, as in
		// "A--C".
		if (TextUtils.isEmpty(deep_name))
			return province_name + "-" + city_name + "-" + area_name;
		return province_name + "-" + city_name + "-" + area_name + "-"
				+ deep_name;
	}

	public String getDeep() {
		return deep;
	}

	public void setDeep(String deep) {
		this.deep = deep;
	}

	/**
	 * True once a deep id has been set, for example through formatPlaceidByPosition(3, item) or
	 * setDeep.
	 */
	public boolean isHasDeep() {
		return !TextUtils.isEmpty(this.deep);
	}

	@Override
	public boolean isEmpty() {
		// Only placeIds counts, so an entity whose level ids were filled by
		// formatPlaceidByPosition but whose placeIds is still empty reports itself empty.
		return TextUtils.isEmpty(placeIds);
	}
}
