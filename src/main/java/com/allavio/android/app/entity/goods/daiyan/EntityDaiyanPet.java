/*
 * Holds one pet's id, name and endorsement flag for display; isDaiyaned derives the endorsed state
 * from dyed, and getRemark turns it into the "已代言" label or an empty string.
 */
package com.allavio.android.app.entity.goods.daiyan;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 
 * 代言宠物的信息
 *
 */
public class EntityDaiyanPet  extends BasicEntity {
	//宠物id
	private String pid;
	//宠物名字
	private String petname;
	//是否已经代言（1 表示已代言）
	private int dyed;
	public int getDyed() {
		return dyed;
	}
	public String getPetname() {
		return petname;
	}
	public String getPid() {
		return pid;
	}
	/**
	 * 获取备注信息（显示内容）
	 * @return
	 */
	public String getRemark() {
		return isDaiyaned()?"已代言":"";
	}
	/**
	 * 是否已经代言
	 * @return
	 */
	public boolean isDaiyaned() {
		// Only exactly 1 counts as endorsed, so the default 0 and any other value give false.
		return dyed == 1;
	}
	public void setDyed(int dyed) {
		this.dyed = dyed;
	}
	public void setPetname(String petname) {
		this.petname = petname;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
}
