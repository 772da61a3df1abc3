/*
 * Holds one featured goods item on the index page, parsed by the constructor through FormatByJSON.
 * That method copies the string fields and appends each entry of the photos array to the list.
 * Display helpers build text from the fields: a price with a currency sign, an HTML reason line
 * and a styled reason label. getPhoto1 and getPhoto2 fall back to the main photo when the list is
 * too short, and Tocompare joins the scalar fields into one string.
 */
package com.allavio.android.app.entity.index.index;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.allavio.android.app.basic.api.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 首页点评精选的实体类
 * 
 *
 */
public class EntityIndexBest extends BasicEntity {
	/**精选商品gid*/
	private String gid = "";
	/**精选商品的cateid*/
	private String cateid = "";
	/**精选商品的主题*/
	private String subject = "";
	/**精选商品的规格*/
	private String formats = "";
	/**精选商品的图片*/
	private String photo = "";
	/**精选商品的售卖价格*/
	private String sale_price = "";
	/**精选商品的市场价格*/
	private String market_price = "";
	/**精选商品的推荐理由*/
	private String rc_reason = "";
	/**精选商品的图片列表*/
	private List<String> photos = new ArrayList<>();
	
	public EntityIndexBest(JSONObject json) {
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setGid(json.optString("gid"));
			setCateid(json.optString("cateid"));
			setSubject(json.optString("subject"));
			setFormats(json.optString("formats"));
			setPhoto(json.optString("photo"));
			setSale_price(json.optString("sale_price"));
			setMarket_price(json.optString("market_price"));
			setRc_reason(json.optString("rc_reason"));

			// photos is appended to, not replaced, so calling FormatByJSON twice on one object
			// keeps the first call's entries and adds the second call's after them.
			JSONArray array = json.optJSONArray("photos");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					photos.add(array.optString(i));
				}
			}
		}
	}

	@Override
	public String Tocompare() {
		// The photos list is not part of this string, so two items that differ only in their extra
		// photos produce the same value.
		return "obj:" + gid + cateid + subject + formats + photo + sale_price
				+ market_price + rc_reason;
	}

	public String getCateid() {
		return cateid;
	}

	/**
	 * 获取带货币符号的售价
	 * 
	 * @return
	 */
	public String getDisPrice() {
		return "¥" + sale_price;
	}

	public String getFormats() {
		return formats;
	}

	public String getGid() {
		return gid;
	}

	public String getMarket_price() {
		return market_price;
	}

	public String getPhoto() {
		return photo;
	}

	/**
	 * 获取第二张图片
	 * 
	 * @return
	 */
	public String getPhoto1() {
		// Index 1 is the second entry; for example, with a photos list of size 1 this returns the
		// main photo field instead.
		return isHasInfos() && photos.size() > 1 ? photos.get(1) : photo;
	}

	public String getPhoto2() {
		return isHasInfos() && photos.size() > 2 ? photos.get(2) : photo;
	}

	public List<String> getPhotos() {
		return photos;
	}

	public String getReason() {
		return "<font color='#333333'>推荐理由：</font>" + rc_reason;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	@Override
	public boolean isHasInfos() {
		return photos != null && !photos.isEmpty();
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public void setFormats(String formats) {
		this.formats = formats;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRc_reason(String rc_reason) {
		this.rc_reason = rc_reason;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	@Override
	public String toString() {
		return "[" + sale_price + "]" + subject;
	}

	public SpannableStringBuilder getResonStyle() {
		String old = " 推荐理由  " + rc_reason;
		SpannableStringBuilder style = new SpannableStringBuilder(old);
		int color = Color.parseColor("#11C258");
		// Offsets 0 to 6 cover the leading space, the four-character label and the first of the
		// two following spaces. That span gets a green background with white text, and the reason
		// text after it keeps the default styling.
		style.setSpan(new BackgroundColorSpan(color), 0, 6,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 6,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return style;
	}
}
