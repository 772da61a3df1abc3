package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLotteryUser extends BasicEntity {

	private String sale_price = "";
	private String subject = "";
	private String username = "";

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getUsername() {
		return username;
	}
}
