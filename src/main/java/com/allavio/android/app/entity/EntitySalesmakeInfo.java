package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntitySalesmakeInfo;
import java.util.List;

public class EntitySalesmakeInfo extends BasicEntity {

	private List<EntitySalesmakeInfo.SalesMAKEGoods> list;
	private int selnum;

	public List<EntitySalesmakeInfo.SalesMAKEGoods> getList() {
		return list;
	}

	public int getSelnum() {
		return selnum;
	}

	public void setSelnum(int selnum) {
		this.selnum = selnum;
	}

	public void setList(List<EntitySalesmakeInfo.SalesMAKEGoods> list) {
		this.list = list;
	}
}
