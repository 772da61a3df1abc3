/*
 * Holds one goods review with its user, staff reply, photo and point fields. FilterUrl extracts
 * links from the review text and the reply text together into one shared urls list. getDisContent
 * and getDisReply each pass their own text plus that shared list to StringSplitter to build a
 * display string with links colored, so FilterUrl has to be called before either display getter.
 */
package com.allavio.android.app.entity.goods.detial.reply;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.util.text.UrlFilter;

import java.util.List;

public class EntityGoodsReply extends BasicEntity {
	/** 回复内容*/
	private String content;
	private String credits;
	/** 用户名称*/
	private String disname;
	/** 经验值*/
	private String emoney;
	/** 工作人员名称*/
	private String kf_name;
	/** 工作人员头像*/
	private String kf_photo;
	/** 晒币*/
	private String point;
	/** 回复时间*/
	private String pubtime;
	/** 回复内容*/
	private String reply;
	/** 头像*/
	private String avatar;
	/** 回复图片列表*/
	private List<String> photos;
	/** 星级图片路径*/
	private String starurl;
	
	/** 回复语句中包含的链接列表*/
	private List<String> urls;
	
	/** 过滤回复语句中的链接*/
	public void FilterUrl(){
		// content and reply are joined so that a single link list covers both texts; for example
		// content "a" and reply "b" are scanned as "ab".
		String filter = new StringBuilder(String.valueOf(content)).append(reply).toString();
		//当前语句是否存在
		if(TextUtils.isEmpty(filter)){
			return;
		}
		// Replaces any earlier urls list; when the early return above is taken, urls keeps
		// whatever value it had before.
		setUrls(UrlFilter.filterUrls(filter));
	}
	
	public String getAvatar() {
		return avatar;
	}
	public String getContent() {
		return content;
	}
	public String getCredits() {
		return credits;
	}
	/**
	 * Uses the list built from both texts, so a link found only in reply is also passed along when
	 * rendering content.
	 */
	public String getDisContent(){
		return StringSplitter.split(content, getUrls(), "#0000E3" );
	}
	public String getDisReply(){
		return StringSplitter.split(reply, getUrls(), "#0000E3" );
	}
	public String getDisname() {
		return disname;
	}
	public String getEmoney() {
		return emoney;
	}
	public String getKf_name() {
		return kf_name;
	}
	public String getKf_photo() {
		return kf_photo;
	}
	public List<String> getPhotos() {
		return photos;
	}
	public String getPoint() {
		return point;
	}
	public String getPubtime() {
		return pubtime;
	}
	public String getReply() {
		return reply;
	}
	public String getStarurl() {
		return starurl;
	}
	public List<String> getUrls() {
		return urls;
	}
	/** 是否包含图片列表*/
	public boolean isHasImage() {
		return photos != null && !photos.isEmpty();
	}
	/** 是否包含链接列表*/
	public boolean isHasUrls(){
		return urls != null && !urls.isEmpty();
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCredits(String credits) {
		this.credits = credits;
	}
	public void setDisname(String disname) {
		this.disname = disname;
	}
	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}
	public void setKf_name(String kf_name) {
		this.kf_name = kf_name;
	}
	public void setKf_photo(String kf_photo) {
		this.kf_photo = kf_photo;
	}
	public void setPhotos(List<String> photos) {
		this.photos = photos;
	}
	public void setPoint(String point) {
		this.point = point;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public void setReply(String reply) {
		this.reply = reply;
	}
	
	public void setStarurl(String starurl) {
		this.starurl = starurl;
	}
	public void setUrls(List<String> urls) {
		this.urls = urls;
	}
}
