/*
 * Describes one announcement: its text, an optional URL and a class name. A non-empty URL makes it
 * a link notice, and getNotice then returns HTML with a green hint appended to the text. toString
 * joins all three fields, and equals(String) compares against that string.
 */
package com.allavio.android.app.entity.system;

import android.text.TextUtils;

public class EntityNoticeInfo {
	private String notice 		= "";
	private String notice_url	= "";
	
	private String class_name 	="";
	
	public EntityNoticeInfo(){
		super();
	}
	
	/**
	 * 构造公告
	 * @param notice	公告文本内容
	 * @param url	公告Url信息
	 */
	public EntityNoticeInfo(String notice, String url,String classname) {
		super();
		this.notice 		= notice;
		this.notice_url 	= url;
		this.class_name 	= classname;
	}

	/**
	 * This overloads Object.equals rather than overriding it. The argument must not be null,
	 * because the comparison is called on it.
	 */
	public boolean equals(String other){
		return other.equals(toString());
	}
	
	public String getClass_name() {
		return class_name;
	}

	/**是否为链接公告（有Url时可点击）*/
	public boolean getMode(){
		return !TextUtils.isEmpty(notice_url);
	}
	
	public String getNotice() {
		// The result is HTML only in link mode, for example the text followed by two &nbsp;
		// entities and a font tag. Without a URL the plain text is returned unchanged.
		return getMode()?(notice + "&nbsp; &nbsp;<font color='#48D900'>点击查看详情</font>"):notice;
	}
	public String getNotice_url() {
		return notice_url;
	}
	
	/**类型*/
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	/**公告内容*/
	public void setNotice(String notice) {this.notice = notice;}
	
	public void setNotice_url(String notice_url) {
		this.notice_url = notice_url;
	}
	
	/**
	 * Builds for example "notice:A,notice_url:,class_name:B"; equals(String) depends on this exact
	 * format.
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("notice:").append(notice).append(",");
		builder.append("notice_url:").append(notice_url).append(",");
		builder.append("class_name:").append(class_name);
		return builder.toString();
	}
}
