/*
 * Pairs a list of rank entries with an integer type. The list stays null until setList is called,
 * and type defaults to 0.
 */
package com.allavio.android.app.entity.rank;
import java.util.List;
import com.allavio.android.app.base.basic.BasicEntity;

public class RankEntity extends BasicEntity {

	private List<RankListEntity> list;
	private int type;

	public List<RankListEntity> getList() {
		return list;
	}

	public void setList(List<RankListEntity> list) {
		this.list = list;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
