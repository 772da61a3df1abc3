package com.allavio.android.app.entity.myepet.wallet;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * The account a balance is drawn to: type 2 is Alipay (bank_code holds the account), others a bank;
 * canaply is false while an earlier draw is still pending.
 */
public class EntityGetvalueInfo extends BasicEntity {

	private int type;
	private String realname = "";
	private String bank_name = "";
	private String bank_code = "";
	private String bank_city = "";
	private String user_phone = "";
	private boolean canaply = true;

	@Override
	public void FormatByJSON(JSONObject object) {
		super.FormatByJSON(object);
		if (object != null) {
			type = object.optInt("type");
			realname = object.optString("realname");
			bank_name = object.optString("bank_name");
			bank_code = object.optString("bank_code");
			bank_city = object.optString("bank_city");
			user_phone = object.optString("user_phone");
			canaply = object.optInt("canaply", 1) == 1;
		}
	}

	public int getType() {
		return type;
	}

	public String getRealname() {
		return realname;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_code() {
		return bank_code;
	}

	public String getBank_city() {
		return bank_city;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public boolean isCanaply() {
		return canaply;
	}
}
