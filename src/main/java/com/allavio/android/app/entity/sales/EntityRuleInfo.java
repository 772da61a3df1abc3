/*
 * Holds one flash-sale activity as plain data: an activity id, a rule message, a title, a status
 * code with its display text, and an optional list of gift goods. Every text field starts as an
 * empty string, so the text getters return "" rather than null until a setter stores null. The
 * gift list alone starts as null, and isHasZpgoods is the check to make before reading it.
 */
package com.allavio.android.app.entity.sales;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.entity.EntityGoodsInfo;

import java.util.List;

/**
 * 限时抢购
 * 活动相关信息
 */
public class EntityRuleInfo extends BasicEntity {
	public EntityRuleInfo(){}
	
	private String atid="";

	private String rulemsg="";
	public String getRulemsg() {
		return rulemsg;
	}

	public void setRulemsg(String rulemsg) {
		this.rulemsg = rulemsg;
	}

	/**
	 * 活动ID
	 */
	public String getAtid() {
		return atid;
	}


	public void setAtid(String atid) {
		this.atid = atid;
	}
	
	private String title = "";
	
	/**
	 * 活动标题
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * 活动标题
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	private String stats = "";
	
	/**
	 * 活动状态
	 */
	public String getStats() {
		return stats;
	}
	/**
	 * 活动状态
	 */
	public void setStats(String stats) {
		this.stats = stats;
	}
	
	
	private String statsmsg = "";

	/**
	 * 状态文字描述
	 */
	public String getStatsmsg() {
		return statsmsg;
	}

	/**
	 * 状态文字描述
	 */
	public void setStatsmsg(String statsmsg) {
		this.statsmsg = statsmsg;
	}
	
	/**
	 * Stays null until setZpGoodsInfos is called, so callers of the getter must expect null as
	 * well as an empty list.
	 */
	private List<EntityGoodsInfo> zpGoodsInfos = null;
	/**
	 * 获取赠品信息
	 */
	public List<EntityGoodsInfo> getZpGoodsInfos() {
		return zpGoodsInfos;
	}
	
	/**
	 * True only for a non-null list with at least one element, so both a missing list and an empty
	 * one count as no gifts.
	 */
	public boolean isHasZpgoods(){
		return zpGoodsInfos!=null&&!zpGoodsInfos.isEmpty();
	}

	public void setZpGoodsInfos(List<EntityGoodsInfo> zpGoodsInfos) {
		this.zpGoodsInfos = zpGoodsInfos;
	}
}
