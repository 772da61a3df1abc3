/*
 * Holds one shipping choice: its name, swid and tip strings, each starting empty and set only
 * through setters.
 */
package com.allavio.android.app.entity.cart.order.sendways;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityCartOrderSendItem extends BasicEntity {

	private String name = "";
	private String swid = "";
	private String tip = "";

	public String getName() {
		return name;
	}

	public String getSwid() {
		return swid;
	}

	public String getTip() {
		return tip;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSwid(String swid) {
		this.swid = swid;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
