/*
 * Holds the user-center profile: user name, credits, coupons, avatar, remaining amount and user
 * level. Every value, numeric ones included, is kept as a String, so callers that compare or add
 * them must convert first; the class adds only getters and setters.
 */
package com.allavio.android.app.entity;

public class EntityCenterInfo {
	/** 用户名 */
	public String username;
	/** 积分 */
	public String credits;
	/** 礼券 */
	public String emoney;
	/** 图像 */
	public String avatar;
	/** 剩余额度 */
	public String leftmoney;
	/**用户等级*/
	public String grouptitle;
	
	
	public String getGrouptitle() {
		return grouptitle;
	}
	public void setGrouptitle(String grouptitle) {
		this.grouptitle = grouptitle;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getCredits() {
		return credits;
	}
	public void setCredits(String credits) {
		this.credits = credits;
	}
	public String getEmoney() {
		return emoney;
	}
	public void setEmoney(String emoney) {
		this.emoney = emoney;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getLeftmoney() {
		return leftmoney;
	}
	public void setLeftmoney(String leftmoney) {
		this.leftmoney = leftmoney;
	}
	
	
}
