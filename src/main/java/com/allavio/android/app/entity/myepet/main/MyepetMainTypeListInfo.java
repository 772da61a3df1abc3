package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.entity.goods.goods_list.EntitySortRankItemInfo;
import java.util.List;

public class MyepetMainTypeListInfo extends BasicEntity {

	private List<EntitySortRankItemInfo> list;
	private String type = "";

	public List<EntitySortRankItemInfo> getList() {
		return list;
	}

	public String getType() {
		return type;
	}
}
