/*
 * One entry in the user's e-money history: a whole-number amount, a type string marking its
 * direction, when it happened, and a note.
 */
package com.allavio.android.app.entity.myepet;

/**
 * 用户的益币实体类
 */
public class MyEmoneyInfo {

	public int amonut;
	public String type;/* + -*/
	public String acttime;/* 交易时间 */
	public String remark;/* 交易备注*/

	public int getAmonut() {
		return amonut;
	}

	public void setAmonut(int amonut) {
		this.amonut = amonut;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getActtime() {
		return acttime;
	}

	public void setActtime(String acttime) {
		this.acttime = acttime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
