/*
 * Plain holder for one balance record: acter, acttime, amount, remark and temporary, all kept as
 * strings and empty until set.
 */
package com.allavio.android.app.entity.myepet;

import com.allavio.android.app.base.basic.BasicEntity;

public class MyBalanceInfo extends BasicEntity {

	private String acter = "";
	private String acttime = "";
	/**
	 * The amount is text, so the caller must parse it before any sum or comparison.
	 */
	private String amount = "";
	private String remark = "";
	private String temporary = "";

	public String getActer() {
		return acter;
	}

	public void setActer(String acter) {
		this.acter = acter;
	}

	public String getActtime() {
		return acttime;
	}

	public void setActtime(String acttime) {
		this.acttime = acttime;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTemporary() {
		return temporary;
	}

	public void setTemporary(String temporary) {
		this.temporary = temporary;
	}
}
