package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.entity.sales.libao.EntityLibaoturnInfo;

public class EntityOrderSendTime extends BasicEntity {

	private String info;
	private String name = "";
	private EntityAdvInfo target;
	private String time = "";

	public String getInfo() {
		return info;
	}

	public String getName() {
		return name;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTime() {
		return time;
	}
}
