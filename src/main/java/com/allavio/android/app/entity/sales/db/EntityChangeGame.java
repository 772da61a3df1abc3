/*
 * Carries the figures for converting a money balance into game entries: the balance, the count
 * that can be converted, the convertible amount and a tip text. Its fields are public and also
 * have getters and setters, so they can be changed either way.
 */
package com.allavio.android.app.entity.sales.db;

public class EntityChangeGame{
	public int emoney=0;
	//可以转化的夺宝数量
	public int duobaonum=0;
	//可以转化的夺宝币
	public int emoney_to_game_cur=0;
	
	public String tips="";
	
	/**
	 * 可以提升多少夺宝币
	 * @param num
	 */
	public void updateEmoney(int num){
		emoney+=num;
	}

	/**
	 * 夺宝币数量
	 */
	public int getEmoney() {
		return emoney;
	}
	/**
	 * 夺宝币数量
	 */
	public void setEmoney(int emoney) {
		this.emoney = emoney;
	}

	/**
	 * 可以转化的夺宝数量
	 */
	public int getDuobaonum() {
		return duobaonum;
	}

	/**
	 * 可以转化的夺宝数量
	 */
	public void setDuobaonum(int duobaonum) {
		this.duobaonum = duobaonum;
	}

	/**
	 * 可以转化的夺宝币
	 */
	public int getEmoney_to_game_cur() {
		return emoney_to_game_cur;
	}

	/**
	 * 可以转化的夺宝币
	 */
	public void setEmoney_to_game_cur(int emoney_to_game_cur) {
		this.emoney_to_game_cur = emoney_to_game_cur;
	}

	/**
	 * 夺宝数量提示信息
	 */
	public String getTips() {
		return tips;
	}

	/**
	 * 夺宝数量提示信息
	 */
	public void setTips(String tips) {
		this.tips = tips;
	}
	
}
