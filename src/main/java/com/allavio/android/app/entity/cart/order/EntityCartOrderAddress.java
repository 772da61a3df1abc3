/*
 * Reads a delivery address (id, address text, receiver name and phone) from JSON and marks whether
 * it is the default address through the inherited check flag. It also keeps the edit permission,
 * and toString joins name, phone and address for display.
 */
package com.allavio.android.app.entity.cart.order;

import com.allavio.android.app.base.basic.BasicEntity;
import org.json.JSONObject;

public class EntityCartOrderAddress extends BasicEntity {

	private String adid = "";
	private String address = "";
	private String can_edit_address = "";
	private String phone = "";
	private String realname = "";

	@Override
	public void FormatByJSON(JSONObject object) {
		if (object != null) {
			adid = object.optString("adid");
			// The JSON key is "addrstr", not "address".
			address = object.optString("addrstr");
			realname = object.optString("realname");
			phone = object.optString("phone");
			// is_default must be exactly 1; a missing key or any other number gives false, and
			// isDefault later reads this same flag back.
			setCheck(object.optInt("is_default") == 1);
			// Guarded by has(), so when the key is absent the earlier value stays instead of being
			// cleared to "".
			if (object.has("can_edit_address")) {
				can_edit_address = object.optString("can_edit_address");
			}
		}
	}

	public String getAdid() {
		return adid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isCanEditAddress() {
		// Only the exact text "0" forbids editing, so an empty or never-sent value counts as
		// editable.
		return !"0".equals(can_edit_address);
	}

	public boolean isDefault() {
		return isCheck();
	}

	public void setCan_edit_address(String can_edit_address) {
		this.can_edit_address = can_edit_address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	@Override
	public String toString() {
		// Example: realname "Li", phone "123" and address "Road 1" give "Li 123 Road 1"; empty
		// fields still leave their separating spaces.
		return realname + " " + phone + " " + address;
	}
}
