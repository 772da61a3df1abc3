package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.EntitySalesjtmzInfo;
import java.util.List;

public class EntitySalesjtmzInfo extends BasicEntity {

	private List<EntitySalesjtmzInfo.SalesJTMZGoods> list;
	private List<EntitySalesjtmzInfo.stepsInfo> steps;
	private String atid = "";

	public List<EntitySalesjtmzInfo.SalesJTMZGoods> getList() {
		return list;
	}

	public List<EntitySalesjtmzInfo.stepsInfo> getSteps() {
		return steps;
	}

	public void setAtid(String atid) {
		this.atid = atid;
	}

	public void setList(List<EntitySalesjtmzInfo.SalesJTMZGoods> list) {
		this.list = list;
	}

	public void setSteps(List<EntitySalesjtmzInfo.stepsInfo> steps) {
		this.steps = steps;
	}
}
