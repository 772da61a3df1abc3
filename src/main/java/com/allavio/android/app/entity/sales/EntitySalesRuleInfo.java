/*
 * Holds one merchant activity: its id, title, status code, status text and rule message. It
 * changes the inherited emptiness rule so an entity counts as empty exactly when it has no
 * activity id. It treats the status "normal" as running, and it gives a fixed prompt text whenever
 * the status text is blank.
 */
package com.allavio.android.app.entity.sales;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 商家活动信息
 *
 */
public class EntitySalesRuleInfo extends BasicEntity {
	public EntitySalesRuleInfo(){}
	
	private String atid="";

	private String statsmsg="";
	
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
	
	/**
	 * Both null and "" count as empty, so an entity built with the no-argument constructor is
	 * empty until setAtid gets a non-blank id.
	 */
	@Override
	public boolean isEmpty(){
		return TextUtils.isEmpty(atid);
	}
	
	/**
	 * The match is exact and case-sensitive, and stats must not be null here because equals is
	 * called on it.
	 */
	public boolean isRuning(){
		return stats.equals("normal");
	}

	/**
	 * 状态文字描述
	 * 特殊处理，在其为空的时候返回“去挑选商品”
	 */
	public String getStatsmsg() {
		return TextUtils.isEmpty(statsmsg)?"去挑选商品":statsmsg;
	}

	/**
	 * 状态文字描述
	 */
	public void setStatsmsg(String statsmsg) {
		this.statsmsg = statsmsg;
	}
	
}
