package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * Where the lottery goods leads (mode and param of a jump).
 */
public class EntityLotteryTarget extends BasicEntity {

	private String mode = "";
	private String param = "";

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

}
