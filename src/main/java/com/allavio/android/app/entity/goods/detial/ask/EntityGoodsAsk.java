/*
 * Holds one question on a goods item together with its answer list. FilterUrl must run before
 * getDisContent: it fills urls from the question text and asks each answer to filter its own
 * links. getDisContent then passes content and those urls to StringSplitter with a fixed link
 * color.
 */
package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.util.text.StringSplitter;
import com.allavio.android.app.util.text.UrlFilter;

import java.util.List;

/**
 * 商品提问实体
 */
public class EntityGoodsAsk  extends BasicEntity {
	/** 用户头像 */
	private String avatar ;
	/** 用户名称 */
	private String disname; 
	/**提问内容*/
	private String content;
	/** 提问时间*/
	private String pubtime;
	/** 回答内容列表*/
	private List<EntityAsksAnswer> replylist;
	/** 链接地址 */
	private List<String> urls;
	/**
	 * With a null or empty replylist, only the question's own links are extracted and no answer is
	 * visited.
	 */
	public void FilterUrl(){
		setUrls(UrlFilter.filterUrls(content)); 
		if(isHasAnswer()){  
			for (EntityAsksAnswer reply : replylist) {
				reply.FilterUrl();
			}
		}
	}
	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	} 
	/** 获取提问内容显示样式*/
	public String getDisContent() {
		// Before FilterUrl or setUrls has run, urls is still null and is passed to StringSplitter
		// as null.
		return StringSplitter.split(content,getUrls(),"#0000E3"); 
	}
	public String getDisname() {
		return disname;
	}
	public String getPubtime() {
		return pubtime;
	}
	public List<EntityAsksAnswer> getReplylist() {
		return replylist;
	}
	public List<String> getUrls() {
		return urls;
	}
	public boolean isHasAnswer(){
		return replylist != null && !replylist.isEmpty();
	}
	public void setAvatar(String avatar) {

		this.avatar = avatar;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisname(String disname) {
		this.disname = disname;
	} 

	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}

	public void setReplylist(List<EntityAsksAnswer> replylist) {
		this.replylist = replylist;
	}
	public void setUrls(List<String> urls) {
		this.urls = urls;
	}
}
