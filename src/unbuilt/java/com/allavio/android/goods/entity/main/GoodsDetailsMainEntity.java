/*
 * Holds a goods-details response: status fields (msg, code, login_status), user and session
 * fields, a server time, the main payload in data and a list of alert targets. The class only
 * stores values and does no parsing or checks. Any field can therefore be null, or zero for the
 * two ints, when it was never filled.
 */
package com.allavio.android.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.entity.DataEntity;

import java.util.List;

/**
 * 商品详情接口的返回内容实体类
 * 
 * 
 */
public class GoodsDetailsMainEntity extends BasicEntity {
	private String msg;

	private String code;

	private int login_status;

	private String mall_uid;

	private String mall_user;

	/**
	 * Stored as a 32-bit int, so it can only hold values up to Integer.MAX_VALUE.
	 */
	private int sys_time;

	private String hash;

	private String epet_site;

	/**
	 * The main payload is typed as DataEntity from the parent entity package, not from this
	 * package.
	 */
	private DataEntity data;

	/**
	 * May be null when absent; callers must check it before iterating.
	 */
	private List<AlertTargetEntity> alert_target;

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

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public List<AlertTargetEntity> getAlert_target() {
		return alert_target;
	}

	public void setAlert_target(List<AlertTargetEntity> alert_target) {
		this.alert_target = alert_target;
	}

}
