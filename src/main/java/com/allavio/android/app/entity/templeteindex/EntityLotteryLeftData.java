package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityLotteryLeftData extends BasicEntity {

	private String user = "";

	public String getUser() {
		return user;
	}
}
