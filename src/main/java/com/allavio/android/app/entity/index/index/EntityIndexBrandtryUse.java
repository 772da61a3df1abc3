/*
 * Holds one brand trial entry for the index page: ids, applicant count, titles, price, photo,
 * start and end time, and two links. It is filled from JSON through FormatByJSON. isEmpty treats
 * the entry as empty whenever either url or all_url is empty, no matter what the other fields
 * hold.
 */
package com.allavio.android.app.entity.index.index;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityIndexBrandtryUse extends BasicEntity {

	//试用tsid
	private String tsid = "";
	//申请人数
	private String applynum = "";
	//广告标题
	private String adsubject = "";
	//试用价格
	private String sale_price = "";
	//试用标题
	private String subject = "";
	//品牌ID
	private String brandid = "";
	//图片路径
	private String photo = "";
	//开始时间
	private String begtime = "";
	//结束时间
	private String endtime = "";
	//action
	private String url = "";
    //全部试用
	private String all_url = "";
	
	public EntityIndexBrandtryUse() {
		url = "";
		all_url = "";
	}
	
	public EntityIndexBrandtryUse(JSONObject json) {
		// Runs the no-argument constructor first, so url and all_url are reset to "" before
		// parsing begins.
		this();
		FormatByJSON(json);
	}
	
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// With a null object every field keeps its "" default, so isEmpty returns true.
		if(null != json){
			setTsid(json.optString("tsid"));
			setApplynum(json.optString("applynum"));
			setAdsubject(json.optString("adsubject"));
			setSale_price(json.optString("sale_price"));
			setSubject(json.optString("subject"));
			setBrandid(json.optString("brandid"));
			setPhoto(json.optString("photo"));
			setBegtime(json.optString("begtime"));
			setEndtime(json.optString("endtime"));
			setUrl(json.optString("url"));
			setAll_url(json.optString("all_url"));
		}
	}
	
	

	public String getAdsubject() {
		return adsubject;
	}

	public String getAll_url() {
		return all_url;
	}

	public String getApplynum() {
		return applynum;
	}

	public String getBegtime() {
		return begtime;
	}

	public String getBrandid() {
		return brandid;
	}

	public String getEndtime() {
		return endtime;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getTsid() {
		return tsid;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean isEmpty() {
		// For example, url "a" with all_url "" counts as empty; a missing JSON key becomes ""
		// through optString and so counts as empty as well.
		return TextUtils.isEmpty(url) || TextUtils.isEmpty(all_url);
	}

	public void setAdsubject(String adsubject) {
		this.adsubject = adsubject;
	}

	public void setAll_url(String all_url) {
		this.all_url = all_url;
	}

	public void setApplynum(String applynum) {
		this.applynum = applynum;
	}

	public void setBegtime(String begtime) {
		this.begtime = begtime;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTsid(String tsid) {
		this.tsid = tsid;
	}

	/**
	 * Setting url to null also makes isEmpty return true, since TextUtils.isEmpty treats null the
	 * same as an empty string.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
		
	
	
	
	
	
}
