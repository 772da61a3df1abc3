package com.allavio.android.app.manager.ticket;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.entity.myepet.ticket.EntityTicketBrandInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Brand vouchers of ActivityTicketBrandPay: the list from the server ("brandcode"), the ones the
 * user looks up by code, and which of them are checked for payment.
 */
public class ManagerTicketBrand {

	private final List<EntityTicketBrandInfo> infos = new ArrayList<EntityTicketBrandInfo>();

	/**
	 * Replaces the list with the vouchers of the array; a null array leaves it empty.
	 */
	public void setInfos(JSONArray array) {
		infos.clear();
		if (array == null || array.length() <= 0)
			return;
		infos.addAll(JSON.parseArray(array.toString(), EntityTicketBrandInfo.class));
	}

	public List<EntityTicketBrandInfo> getInfos() {
		return infos;
	}

	/**
	 * Adds a voucher found by its code at the end of the list.
	 *
	 * @return false when the voucher is missing or already in the list
	 */
	public boolean addTicket(JSONObject object) {
		if (object == null)
			return false;
		EntityTicketBrandInfo info = JSON.parseObject(object.toString(), EntityTicketBrandInfo.class);
		for (EntityTicketBrandInfo old : infos) {
			if (old.eq(info.toString()))
				return false;
		}
		infos.add(info);
		return true;
	}

	/**
	 * Checks or unchecks the voucher at the position.
	 */
	public void toggleCheck(int position) {
		infos.get(position).setAutoCheck();
	}

	/**
	 * Codes of the checked vouchers joined with ","; empty when none is checked.
	 */
	public String getCheckedCodes() {
		StringBuilder codes = new StringBuilder();
		for (EntityTicketBrandInfo info : infos) {
			if (info.isCheck()) {
				if (codes.length() > 0)
					codes.append(",");
				codes.append(info.getCode());
			}
		}
		return codes.toString();
	}

	public void onDestory() {
		infos.clear();
	}
}
