package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.util.text.UrlFilter;

import java.util.List;

/**
 * An answer to a goods question; FilterUrl collects the links written in it.
 */
public class EntityAsksAnswer extends BasicEntity {

	private String content = "";
	private List<String> urls;

	public void FilterUrl() {
		setUrls(UrlFilter.filterUrls(content));
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<String> getUrls() {
		return urls;
	}

	public void setUrls(List<String> urls) {
		this.urls = urls;
	}
}
