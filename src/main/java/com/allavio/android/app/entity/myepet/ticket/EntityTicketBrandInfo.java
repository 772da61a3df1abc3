/*
 * Holds one brand ticket's fields, each null until its setter runs, and offers two renderings.
 * DisStr builds an HTML block for display. toString builds a plain key:value string, which eq uses
 * as the identity for comparison.
 */
package com.allavio.android.app.entity.myepet.ticket;

import com.allavio.android.app.basic.api.BasicEntity;

public class EntityTicketBrandInfo extends BasicEntity {
	private String name;
	private String life;
	private String unikey;
	private String brandid;
	private String code;
	private String avg_cost;
	private String tip;
	private String life_end;

	public String DisStr() {
		// Appends tip after the final line break with no label. unikey, brandid and life_end are
		// not shown.
		return "现金券名称："
				+ name
				+ "<br/>现金券代码："
				+ code
				+ "<br/>现金券内容："
				+ avg_cost
				+ "<br/>使用有效期："
				+ life
				+ "<br/>" + tip;
	}

	//比较2者是否相同
	public boolean eq(String uni){
		// Compares against the toString form, so uni must be built the same way. tip and life_end
		// are not part of that form, so two objects that differ only there compare equal. An unset
		// field appears in the form as the text null.
		return this.toString().equals(uni);
	}
	public String getAvg_cost() {
		return avg_cost;
	}

	public String getBrandid() {
		return brandid;
	}

	public String getCode() {
		return code;
	}

	public String getLife() {
		return life;
	}

	public String getLife_end() {
		return life_end;
	}

	public String getName() {
		return name;
	}

	public String getTip() {
		return tip;
	}

	public String getUnikey() {
		return unikey;
	}

	public void setAvg_cost(String avg_cost) {
		this.avg_cost = avg_cost;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLife(String life) {
		this.life = life;
	}

	public void setLife_end(String life_end) {
		this.life_end = life_end;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public void setUnikey(String unikey) {
		this.unikey = unikey;
	}

	@Override
	public String toString() {
		return "name:"+name+",life:"+life+",unikey:"+unikey+",brandid:"+brandid+",code:"+code+",avg_cost:"+avg_cost;
	}
	
}
