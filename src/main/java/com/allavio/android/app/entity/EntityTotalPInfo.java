package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTotalPInfo extends BasicEntity {

	private int hovtrid;
	private String redems = "";
	private int selection;
	private String mycart_total = "";

	public int getHovtrid() {
		return hovtrid;
	}

	public void setHovtrid(int hovtrid) {
		this.hovtrid = hovtrid;
	}

	public String getRedems() {
		return redems;
	}

	public int getSelection() {
		return selection;
	}

	public void setSelection(int selection) {
		this.selection = selection;
	}

	public void setMycart_total(String mycart_total) {
		this.mycart_total = mycart_total;
	}

	public void setRedems(String redems) {
		this.redems = redems;
	}
}
