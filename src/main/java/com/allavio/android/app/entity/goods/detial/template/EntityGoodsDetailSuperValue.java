package com.allavio.android.app.entity.goods.detial.template;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.detial.supervalue.EntityGoodsDetailSVListInfo;
import java.util.List;

public class EntityGoodsDetailSuperValue extends BasicEntity {

	private List<EntityGoodsDetailSVListInfo> list;

	public List<EntityGoodsDetailSVListInfo> getList() {
		return list;
	}
}
