package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

public class EntityMyepetSafe extends BasicEntity {

	private ArrayList<EntityMyepetSafeData> list;
	private int type;

	public ArrayList<EntityMyepetSafeData> getList() {
		return list;
	}

	public void setList(ArrayList<EntityMyepetSafeData> list) {
		this.list = list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
