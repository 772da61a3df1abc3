/*
 * Data holder for a bottom area: a favored string and a list of ButtonsEntity. Both are plain
 * fields with getters and setters, and the class has no parsing logic of its own.
 */
package com.allavio.android.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

import java.util.List;

/**
 * 首页的底部项目信息（购物车、购买等）
 * 
 * 
 */
public class BottomEntity extends BasicEntity {
	private String favored;
	private List<ButtonsEntity> buttons;

	public String getFavored() {
		return favored;
	}

	public void setFavored(String favored) {
		this.favored = favored;
	}

	public List<ButtonsEntity> getButtons() {
		return buttons;
	}

	public void setButtons(List<ButtonsEntity> buttons) {
		this.buttons = buttons;
	}

}
