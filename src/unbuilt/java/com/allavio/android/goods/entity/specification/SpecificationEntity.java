/*
 * Holds a specification response: the same status and session fields as GoodsDetailsMainEntity,
 * plus the goods in good, stock as a string, the list of RulesEntity choices, alert targets and an
 * addcart object. The class only stores values and does no parsing. Addcart is a fastjson
 * JSONObject, unlike the org.json objects that the template entities parse, so callers read it
 * with fastjson's API.
 */
package com.allavio.android.goods.entity.specification;

import com.alibaba.fastjson.JSONObject;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.entity.main.AlertTargetEntity;

import java.util.List;

/**
 * 商品规格的实体类
 * 
 * 
 */
public class SpecificationEntity extends BasicEntity {

	private String msg;
	private String code;
	private int login_status;
	private String mall_uid;
	private String mall_user;
	private int sys_time;
	private String hash;
	private String epet_site;
	private GoodEntity good;
	/**
	 * Kept as a string, so callers must parse it before comparing it with a quantity.
	 */
	private String stock;
	/**
	 * Each rule carries its own price and num; RulesEntity.FormatPriceBynum turns them into a
	 * total.
	 */
	private List<RulesEntity> rules;
	private List<AlertTargetEntity> alert_target;
	/**
	 * Kept as a raw fastjson tree rather than as a typed entity.
	 */
	private JSONObject addcart;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public int getLogin_status() {
		return login_status;
	}

	public void setLogin_status(int login_status) {
		this.login_status = login_status;
	}

	public String getMall_uid() {
		return mall_uid;
	}

	public void setMall_uid(String mall_uid) {
		this.mall_uid = mall_uid;
	}

	public String getMall_user() {
		return mall_user;
	}

	public void setMall_user(String mall_user) {
		this.mall_user = mall_user;
	}

	public int getSys_time() {
		return sys_time;
	}

	public void setSys_time(int sys_time) {
		this.sys_time = sys_time;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getEpet_site() {
		return epet_site;
	}

	public void setEpet_site(String epet_site) {
		this.epet_site = epet_site;
	}

	public GoodEntity getGood() {
		return good;
	}

	public void setGood(GoodEntity good) {
		this.good = good;
	}

	public String getStock() {
		return stock;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public List<RulesEntity> getRules() {
		return rules;
	}

	public void setRules(List<RulesEntity> rules) {
		this.rules = rules;
	}

	public List<AlertTargetEntity> getAlert_target() {
		return alert_target;
	}

	public void setAlert_target(List<AlertTargetEntity> alert_target) {
		this.alert_target = alert_target;
	}

	public JSONObject getAddcart() {
		return addcart;
	}

	public void setAddcart(JSONObject addcart) {
		this.addcart = addcart;
	}

}
