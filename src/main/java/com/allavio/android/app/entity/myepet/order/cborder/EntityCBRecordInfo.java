/*
 * Holds one record row as strings plus an integer stata, and its toString builds an HTML summary
 * from oid, rettypenum and syes. Only id, stata and rnum get defaults.
 */
package com.allavio.android.app.entity.myepet.order.cborder;

import com.allavio.android.app.basic.api.BasicEntity;

/**
 * 退换货列表信息
 * 
 * 
 */
public class EntityCBRecordInfo extends BasicEntity {
	private String gid;
	private String photo;
	private String oid;
	private String rettypenum;
	private String rettype;
	private String syes;
	private String addtime;
	private String id;
	private int stata;
	private String rnum;

	{
		id = "";
		stata = 0;
		rnum = "0";
	}

	public String getAddtime() {
		return addtime;
	}

	public String getGid() {
		return gid;
	}

	public String getId() {
		return id;
	}

	public String getOid() {
		return oid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRettype() {
		return rettype;
	}

	public String getRettypenum() {
		return rettypenum;
	}

	public String getRnum() {
		return rnum;
	}

	public int getStata() {
		return stata;
	}

	public String getSyes() {
		return syes;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRettype(String rettype) {
		this.rettype = rettype;
	}

	public void setRettypenum(String rettypenum) {
		this.rettypenum = rettypenum;
	}

	public void setRnum(String rnum) {
		this.rnum = rnum;
	}

	public void setStata(int stata) {
		this.stata = stata;
	}

	public void setSyes(String syes) {
		this.syes = syes;
	}

	/**
	 * Joins three labelled lines with <br/> and wraps syes in a font tag colored #FF5B00; it reads
	 * rettypenum, not rettype. String concatenation turns a null field into the text "null", so an
	 * unset oid appears as "null" in the result.
	 */
	@Override
	public String toString() {
		return "订单号：" + oid + "<br/>类型：" + rettypenum + "<br/>状态：<font color='#FF5B00'>" + syes
				+ "</font>";
	}

}
