/*
 * Holds one automatic rule: its id, rule type and image; setEntity fills all three in one call, in
 * the order atid, buymode, photo.
 */
package com.allavio.android.app.entity;

public class EntityMakeModeInfo {
	/** 自动规则id */
	public String atid;
	/** 规则类型 */
	public String buymode;
	/** 自动规则图片 */
	public String photo;

	public void setEntity(String atid,String buymode,String photo){
		this.atid=atid;
		this.buymode=buymode;
		this.photo=photo;
	}
	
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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
