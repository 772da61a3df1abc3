/*
 * A review entry, parsed in the constructor, for showing a customer's posted goods. Most fields
 * are copied as strings. The integer rating is turned into a star drawable resource id by
 * getPoint. Image URLs are appended to a list from the "imags" array. getPettype_name wraps a
 * non-empty pet type name in parentheses for display.
 */
package com.allavio.android.app.entity.index;

import android.text.TextUtils;

import com.allavio.android.app.R;
import com.allavio.android.app.base.basic.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.StringUtils;

/**
 * 要晒单的数据
 * 
 */
public class EntityIndexReplyInfo extends BasicEntity {

	/**
	 * 商品Id
	 */
	private String gid = "";

	/**
	 * 商品标题
	 */
	private String subject = "";

	/**
	 * 商品主图
	 */
	private String photo = "";

	/**
	 * 星级
	 */
	private int point = 5;

	/**
	 * 评价内容
	 */
	private String content = "";

	/**
	 * 跳转链接
	 */
	private String reply_url = "";

	/**
	 * 用户晒次图片链接
	 */
	private List<String> urls = new ArrayList<String>();

	/**
	 * 用户名称
	 */
	private String username = "";

	/**
	 * 头像
	 */
	private String avatar = "";

	/**
	 * 会员等级
	 */
	private String grouptitle = "纸牌";
	/**
	 * 等级标识
	 */
	private String group_icon = "";

	/**
	 * 注册时间
	 */
	private String reg_days = "加入示例商城0天";

	/**
	 * 宠物分类
	 */
	private String pettype_name = "";

	public EntityIndexReplyInfo(JSONObject json) {
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// A null object keeps the defaults: point 5, the default grouptitle and the default
		// reg_days text. A non-null object replaces them, with "" for missing string keys and 0
		// for a missing point.
		if (json != null) {
			setGid(json.optString("gid"));
			setSubject(json.optString("subject"));
			setPhoto(json.optString("photo"));
			// A missing point becomes 0, which getPoint shows as the five-star image.
			setPoint(json.optInt("point"));
			setContent(json.optString("content"));
			setReply_url(json.optString("reply_url"));
			setUsername(json.optString("username"));
			setAvatar(json.optString("avatar"));
			setGrouptitle(json.optString("grouptitle"));
			setGroup_icon(json.optString("group_icon"));
			setReg_days(json.optString("reg_days"));
			setPettype_name(json.optString("pettype_name"));
			JSONArray array = json.optJSONArray("imags");
			if (!StringUtils.isEmptyArray(array)) {
				for (int index = 0; index < array.length(); index++) {
					// URLs are appended without clearing the list first, so parsing the same
					// entity twice gives duplicate entries.
					urls.add(array.optString(index));
				}
			}

		}

	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getGid() {
		return gid;
	}

	public String getGroup_icon() {
		return group_icon;
	}

	public String getGrouptitle() {

		return grouptitle;
	}

	/**
	 * 返回宠物分类的名称
	 */
	public String getPettype_name() {
		// Null or empty names come back unchanged, so no empty "()" is shown. For "cat", the
		// result is "(cat)".
		if (TextUtils.isEmpty(pettype_name)) {
			return pettype_name;
		}
		return "(" + pettype_name + ")";

	}

	public String getPhoto() {
		return photo;
	}

	public int getPoint() {
		// Five stars is the fallback. Only points 1 to 4 pick another image, so 0, negative values
		// and anything above 4 (for example 7) all give comment_star5. A point of 3 gives
		// comment_star3.
		int image_id = R.drawable.comment_star5;
		switch (point) {
		case 1:
			image_id = R.drawable.comment_star1;
			break;
		case 2:
			image_id = R.drawable.comment_star2;
			break;
		case 3:
			image_id = R.drawable.comment_star3;
			break;
		case 4:
			image_id = R.drawable.comment_star4;
			break;
		}
		return image_id;

	}

	public String getReg_days() {
		return reg_days;
	}

	public String getReply_url() {
		return reply_url;
	}

	public String getSubject() {
		return subject;
	}

	/**
	 * The internal list itself is returned, so changes the caller makes also change this entity.
	 */
	public List<String> getUrls() {
		return urls;
	}

	public String getUsername() {
		return username;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setGroup_icon(String group_icon) {
		this.group_icon = group_icon;
	}

	public void setGrouptitle(String grouptitle) {

		this.grouptitle = grouptitle;
	}

	public void setPettype_name(String pettype_name) {
		this.pettype_name = pettype_name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public void setReg_days(String reg_days) {
		this.reg_days = reg_days;
	}

	public void setReply_url(String reply_url) {
		this.reply_url = reply_url;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
