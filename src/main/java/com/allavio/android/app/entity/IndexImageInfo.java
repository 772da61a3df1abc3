/*
 * Describes one picture in the home-page image area: its image source, plus an id and a kind that
 * together say where a tap leads, all kept as serializable strings.
 */
package com.allavio.android.app.entity;

import java.io.Serializable;

/**
 * 首页图片区域实体描述类
 */
public class IndexImageInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String atid;/* 点击后跳转的id */
	public String buymode;/* 跳转id 的类型 */
	public String src;/* 图片的src */

	public String getAtid() {
		return atid;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public String getBuymode() {
		return buymode;
	}

	public void setBuymode(String buymode) {
		this.buymode = buymode;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * Static accessor that only returns the serialization constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
