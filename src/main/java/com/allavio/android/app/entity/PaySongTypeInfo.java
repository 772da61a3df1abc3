package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.PaySongTypeInfo;

public class PaySongTypeInfo extends BasicEntity {

	private String name = "";
	private PaySongTypeInfo.SendTime sendTime;
	private String swid = "";
	private String tip = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PaySongTypeInfo.SendTime getSendTime() {
		return sendTime;
	}

	public String getSwid() {
		return swid;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setSendTime(PaySongTypeInfo.SendTime sendTime) {
		this.sendTime = sendTime;
	}
}
