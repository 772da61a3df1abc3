package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.supervalue.EntityGoodsDetailSVListInfo;

import java.util.List;

/**
 * Template of the "super value" matching row on the goods detail page (parsed by fastjson).
 */
public class EntityGoodsDetailSuperValue extends BasicEntity {

	private List<EntityGoodsDetailSVListInfo> list;

	public List<EntityGoodsDetailSVListInfo> getList() {
		return list;
	}

	public void setList(List<EntityGoodsDetailSVListInfo> list) {
		this.list = list;
	}
}
