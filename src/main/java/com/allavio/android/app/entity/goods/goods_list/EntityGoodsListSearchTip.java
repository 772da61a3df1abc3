package com.allavio.android.app.entity.goods.goods_list;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsListSearchTip extends BasicEntity {

	private String content = "";
	private String params = "";

	public String getContent() {
		return content;
	}

	public String getParams() {
		return params;
	}
}
