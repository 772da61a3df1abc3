package com.allavio.android.app.entity.rank;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

public class RankEntity extends BasicEntity {

	private ArrayList<RankListEntity> list;
	private int type;

	public ArrayList<RankListEntity> getList() {
		return list;
	}

	public void setList(ArrayList<RankListEntity> list) {
		this.list = list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
