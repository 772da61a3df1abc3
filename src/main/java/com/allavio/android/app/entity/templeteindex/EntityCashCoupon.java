/*
 * Holds a coupon's promid, avg_cost and fee_beg as strings and an is_get integer, all filled only
 * through setters. The strings start null and is_get starts at 0.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityCashCoupon extends BasicEntity {
	private String promid;
	private String avg_cost;
	private String fee_beg;
	private int is_get;

	public String getAvg_cost() {
		return avg_cost;
	}

	public String getFee_beg() {
		return fee_beg;
	}

	public int getIs_get() {
		return is_get;
	}

	public String getPromid() {
		return promid;
	}

	public void setAvg_cost(String avg_cost) {
		this.avg_cost = avg_cost;
	}

	public void setFee_beg(String fee_beg) {
		this.fee_beg = fee_beg;
	}

	public void setIs_get(int is_get) {
		this.is_get = is_get;
	}

	public void setPromid(String promid) {
		this.promid = promid;
	}

}
