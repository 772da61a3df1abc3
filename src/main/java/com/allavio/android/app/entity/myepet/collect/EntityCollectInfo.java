/*
 * Holds only a gid string, empty until setGid is called.
 */
package com.allavio.android.app.entity.myepet.collect;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityCollectInfo extends BasicEntity {

	private String gid = "";

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}
}
