/*
 * Holds an order-detail summary: a message, three amount strings, and a list of
 * EntityOrderDetialShareOrder built from the JSON "list" array. The JSON constructor runs the
 * no-arg constructor first, so the defaults and the empty list exist before FormatByJSON appends
 * to it. FormatByJSON adds to the list without clearing it, so parsing twice into one instance
 * accumulates entries. isHasInfos and getSize report on that list.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.basic.api.BasicEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EntityOrderDetialShare extends BasicEntity {
	/*
	 * "msg":"我们将在您付款之后，将不同供货方的商品进行分开发货！", "totalfee":"20.00",
	 * "totalpayed":"0", "need_pay":"20.00",
	 */
	private String msg;
	private String totalfee;
	private String totalpayed;
	private String need_pay;

	public EntityOrderDetialShare() {
		msg = "";
		totalfee = "";
		totalpayed = "0";
		need_pay = "0";
		list = null;
		// The list is created here rather than at its declaration below. Without this line,
		// FormatByJSON would throw NullPointerException on its first add.
		this.list = new ArrayList<EntityOrderDetialShareOrder>();
	}

	public EntityOrderDetialShare(JSONObject json) {
		this();
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setMsg(json.optString("msg"));
			setTotalfee(json.optString("totalfee"));
			setTotalpayed(json.optString("totalpayed"));
			setNeed_pay(json.optString("need_pay"));
			JSONArray array = json.optJSONArray("list");
			// A missing or empty "list" leaves the existing list untouched. Each element is read
			// with optJSONObject, so a non-object element gives null, and that null is passed to
			// the order's constructor.
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					list.add(new EntityOrderDetialShareOrder(array.optJSONObject(i)));
				}
			}
		}
	}

	public String getMsg() {
		return msg;
	}

	public String getNeed_pay() {
		return need_pay;
	}

	private List<EntityOrderDetialShareOrder> list;

	public List<EntityOrderDetialShareOrder> getOrders() {
		return list;
	}

	@Override
	public boolean isHasInfos() {
		// Returns true only when the order list is non-null and holds at least one entry.
		return list != null && !list.isEmpty();
	}

	public int getSize() {
		// Returns 0 whenever isHasInfos is false, so a null list is never dereferenced here.
		return isHasInfos() ? list.size() : 0;
	}

	public String getTotalfee() {
		return totalfee;
	}

	public String getTotalpayed() {
		return totalpayed;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNeed_pay(String need_pay) {
		this.need_pay = need_pay;
	}

	public void setTotalfee(String totalfee) {
		this.totalfee = totalfee;
	}

	public void setTotalpayed(String totalpayed) {
		this.totalpayed = totalpayed;
	}

}
