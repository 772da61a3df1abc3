package com.allavio.android.app.entity.myepet.safe;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

/**
 * A block of the account-safety page: its type (0 password rows, 1 gap, 2 binding rows, 3 footer) and rows.
 */
public class EntityMyepetSafe extends BasicEntity {

	private int type;
	private List<EntityMyepetSafeData> list;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<EntityMyepetSafeData> getList() {
		return list;
	}

	public void setList(List<EntityMyepetSafeData> list) {
		this.list = list;
	}

}
