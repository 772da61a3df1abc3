/*
 * Holds a ticket's five display strings, each starting as an empty string and set through setters.
 * toString renders all five as one HTML block.
 */
package com.allavio.android.app.entity.myepet.ticket;

import com.allavio.android.app.basic.api.BasicEntity;

//:{"life":"2014-8-1至2014-12-31","code":"IJGHHGJ","avg_cost":"2000.00","tip":"无使用条件！","name":"皇家"
public class EntityMyTicket extends BasicEntity {
	private String life;
	private String code;
	private String avg_cost;
	private String tip;
	private String name;

	public EntityMyTicket() {
		life = "";
		code = "";
		avg_cost = "";
		tip = "";
		name = "";
	}

	public String getAvg_cost() {
		return avg_cost;
	}

	public String getCode() {
		return code;
	}

	public String getLife() {
		return life;
	}

	public String getName() {
		return name;
	}

	public String getTip() {
		return tip;
	}

	public void setAvg_cost(String avg_cost) {
		this.avg_cost = avg_cost;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setLife(String life) {
		this.life = life;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	@Override
	public String toString() {

		// Emits five labelled lines separated by <br/>. name is plain, code and avg_cost are
		// orange (#FF5B00), and life and tip are grey (#ADADAD). An unset field still prints its
		// label with nothing after it.
		return "现金券名：" + name + "<br/>现金券码：" + "<font color='#FF5B00'>" + code + "</font>"
				+ "<br/>现金券额：" + "<font color='#FF5B00'>" + avg_cost + "</font>" + "<br/>有效期限："
				+ "<font color='#ADADAD'>" + life + "</font>" + "<br/>使用方法："
				+ "<font color='#ADADAD'>" + tip + "</font>";
	}
}
