package com.allavio.android.app.entity.sales.totalchange;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTotalChangeGoods extends BasicEntity {

	private String buytype = "";
	private String delprice = "";
	private String extend_pam = "";
	private String gid = "";
	private String photo = "";
	private String reason = "";
	private String sale_price = "";
	private String subject = "";
	private String type = "";

	public String getBuytype() {
		return buytype;
	}

	public String getDelprice() {
		return delprice;
	}

	public String getExtend_pam() {
		return extend_pam;
	}

	public String getGid() {
		return gid;
	}

	public String getPhoto() {
		return photo;
	}

	public String getReason() {
		return reason;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getType() {
		return type;
	}
}
