package com.allavio.android.app.entity;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

public class EntityDetialDPInfo extends BasicEntity {

	private List<DPGoodsInfo> goodsInfos;
	private int randomnum;
	private int wtid;

	public List<DPGoodsInfo> getGoodsInfos() {
		return goodsInfos;
	}

	public int getRandomnum() {
		return randomnum;
	}

	public void setRandomnum(int randomnum) {
		this.randomnum = randomnum;
	}

	public void setWtid(int wtid) {
		this.wtid = wtid;
	}

	public void setGoodsInfos(List<DPGoodsInfo> goodsInfos) {
		this.goodsInfos = goodsInfos;
	}
}
