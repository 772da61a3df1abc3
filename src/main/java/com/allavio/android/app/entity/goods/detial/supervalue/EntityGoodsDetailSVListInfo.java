package com.allavio.android.app.entity.goods.detial.supervalue;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityGoodsDetailSVListInfo extends BasicEntity {

	private String gid = "";
	private String photo = "";
	private String price = "";
	private String save_price = "";
	private String value = "";
	private String wtids = "";

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getSave_price() {
		return save_price;
	}

	public String getValue() {
		return value;
	}

	public String getWtids() {
		return wtids;
	}
}
