/*
 * Groups three GoodsDetailsHeaderEntity values under goods, detail and comment, each with its own
 * getter and setter. The three slots are independent, and any of them stays null until it is set.
 */
package com.allavio.android.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * header的配置配置信息
 * 
 * 
 * 
 */
public class ConfigEntity extends BasicEntity {
	private GoodsDetailsHeaderEntity goods;
	private GoodsDetailsHeaderEntity detail;
	private GoodsDetailsHeaderEntity comment;

	public GoodsDetailsHeaderEntity getGoods() {
		return goods;
	}

	public void setGoods(GoodsDetailsHeaderEntity goods) {
		this.goods = goods;
	}

	public GoodsDetailsHeaderEntity getDetail() {
		return detail;
	}

	public void setDetail(GoodsDetailsHeaderEntity detail) {
		this.detail = detail;
	}

	public GoodsDetailsHeaderEntity getComment() {
		return comment;
	}

	public void setComment(GoodsDetailsHeaderEntity comment) {
		this.comment = comment;
	}

}
