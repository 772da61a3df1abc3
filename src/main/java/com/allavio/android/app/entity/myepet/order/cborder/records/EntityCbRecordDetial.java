/*
 * Holds one record's detail fields as strings. FormatByJSON fills them from a JSON object, and
 * callers read them through plain getters or through two getters that return HTML. The constructor
 * sets every field to an empty string, so both formatted getters have something to print before
 * any setter runs. FormatByJSON first delegates to the superclass and then copies each key with
 * optString. optString yields an empty string for an absent key, so a missing key overwrites the
 * field with "" instead of keeping its earlier value. getDetial and getUser join fields into
 * markup meant for a text view that interprets HTML.
 */
package com.allavio.android.app.entity.myepet.order.cborder.records;

import com.allavio.android.app.basic.api.BasicEntity;

import org.json.JSONObject;

public class EntityCbRecordDetial extends BasicEntity {
	private String addtime;
	private String sale_price;
	private String contents;
	private String rid;
	private String gid;
	private String subject;
	private String ramark;
	private String addr;
	private String realname;
	private String syes;
	private String photo;
	private String mobilphone;

	public EntityCbRecordDetial() {
		addtime = "";
		sale_price = "";
		contents = "";
		rid = "";
		gid = "";
		subject = "";
		ramark = "";
		addr = "";
		realname = "";
		syes = "";
		photo = "";
		mobilphone = "";
	}

	@Override
	public void FormatByJSON(JSONObject jsonObject) {
		super.FormatByJSON(jsonObject);
		// When jsonObject is null, every assignment is skipped and the fields keep their current
		// values, which are empty strings right after construction.
		if (null != jsonObject) {
			setAddtime(jsonObject.optString("addtime"));
			setSale_price(jsonObject.optString("sale_price"));
			setContents(jsonObject.optString("contents"));
			setRid(jsonObject.optString("rid"));
			setGid(jsonObject.optString("gid"));
			setSubject(jsonObject.optString("subject"));
			setRamark(jsonObject.optString("ramark"));
			setAddr(jsonObject.optString("addr"));
			setRealname(jsonObject.optString("realname"));
			setSyes(jsonObject.optString("syes"));
			setPhoto(jsonObject.optString("photo"));
			setMobilphone(jsonObject.optString("mobilphone"));
		}
	}

	public String getAddr() {
		return addr;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getContents() {
		return contents;
	}

	public String getDetial() {
		// Builds one line: a label and rid, four non-breaking spaces, then a second label and syes
		// in orange (#FF5B00). For example, rid "123" and syes "paid" give the first label with
		// 123 and the second label with an orange paid. The tags only render when the caller
		// treats the string as HTML.
		return "单号：" + this.rid + "&nbsp;&nbsp;&nbsp;&nbsp;" + "状态：<font color='#FF5B00'>" + this.syes + "</font>";
	}

	public String getGid() {
		return gid;
	}

	public String getMobilphone() {
		return mobilphone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getRamark() {
		return ramark;
	}

	public String getRealname() {
		return realname;
	}

	public String getRid() {
		return rid;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getSyes() {
		return syes;
	}

	public String getUser() {
		// Puts realname and mobilphone on one line after their labels, then adds <br/> and addr on
		// the next line. Empty fields still leave their labels in place.
		return "联系人：" + this.realname + "、电话：" + this.mobilphone + "<br/>" + this.addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setContents(String contents) {
		this.contents = contents;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setMobilphone(String mobilphone) {
		this.mobilphone = mobilphone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRamark(String ramark) {
		this.ramark = ramark;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSyes(String syes) {
		this.syes = syes;
	}

}
