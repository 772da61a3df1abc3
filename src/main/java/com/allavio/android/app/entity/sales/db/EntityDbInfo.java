/*
 * Describes one goods entry in a coin-drop draw: ids, name, prices, photo, coins already put in
 * and coins still needed. Coins move from need_coins into tbnum through setToubiFinished, which
 * leaves isPuted true afterwards.
 */
package com.allavio.android.app.entity.sales.db;

public class EntityDbInfo {
	public EntityDbInfo(){}
	
	public String dbid="";

	/**
	 * 获取dbid
	 */
	public String getDbid() {
		return dbid;
	}

	/**
	 * 设置dbid
	 * 
	 * @param dbid
	 */
	public void setDbid(String dbid) {
		this.dbid = dbid;
	}

	public String gid="";
	/**
	 * 获取gid
	 */
	public String getGid() {
		return gid;
	}

	/**
	 * 设置gid
	 * 
	 * @param gid
	 */
	public void setGid(String gid) {
		this.gid = gid;
	}

	public String subject="";
	/**
	 * 获取商品名称
	 */
	public String getSubject() {
		return subject;
	}

	/**
	 * 设置商品名称
	 * 
	 * @param subject
	 */
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String sale_price="";
	
	/**
	 * 价格
	 */
	public String getSale_price() {
		return sale_price;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public String photo="";
	
	/**
	 * 获取商品图片
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * 设置商品图片
	 * 
	 * @param photo
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	
	/**
	 * Counts the coins already put in; setToubiFinished adds the outstanding need_coins to it.
	 */
	public int tbnum=0;
	
	public int getTbnum() {
		return tbnum;
	}

	public void setTbnum(int tbnum) {
		this.tbnum = tbnum;
	}
	
	public String price="";
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int need_coins=0;
	
	public int getNeed_coins() {
		return need_coins;
	}

	public void setNeed_coins(int need_coins) {
		this.need_coins = need_coins;
	}

	/**
	 * Any value of zero or below counts as finished, so a negative need_coins is treated the same
	 * as zero.
	 */
	public boolean isPuted(){
		return need_coins<=0;
	}

	/**
	 * 设置投币完成
	 * 
	 */
	public void setToubiFinished() {
		this.tbnum+=this.need_coins;
		this.need_coins=0;
	}
}
