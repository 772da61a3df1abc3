/*
 * Holds a winner's username, the goods subject and its sale price as strings, each empty by
 * default and set through setters. The price is text, not a number.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * A lottery winner and the goods won.
 */
public class EntityLotteryUser extends BasicEntity {

	private String username = "";
	private String subject = "";
	private String sale_price = "";

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

}
