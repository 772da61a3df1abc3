package com.allavio.android.app.entity.myepet.main;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

/**
 * A user-centre block (parsed by fastjson): its type ("0", "1", ... picks the layout) and entries.
 */
public class MyepetMainTypeListInfo extends BasicEntity {

	private String type = "";
	private List<MyepetMainListInfo> list;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<MyepetMainListInfo> getList() {
		return list;
	}

	public void setList(List<MyepetMainListInfo> list) {
		this.list = list;
	}

}
