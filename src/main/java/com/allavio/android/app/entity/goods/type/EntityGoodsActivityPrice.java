/*
 * Parses an activity price, the regular sale price and a subject from JSON into plain fields.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

public class EntityGoodsActivityPrice extends BasicEntity {

	private double activity_price;
	private double sale_price;
	private String subject;

	@Override
	public void FormatByJSON(JSONObject data) {
		super.FormatByJSON(data);
		if (data != null) {
			// optDouble returns NaN for a missing or non-numeric key, so a missing price reads
			// back as NaN and any comparison with it is false. A numeric string such as 19.9 is
			// parsed to 19.9.
			setActivity_price(data.optDouble("activity_price"));
			setSale_price(data.optDouble("sale_price"));
			setSubject(data.optString("subject"));
		}
	}

	public double getActivity_price() {
		return activity_price;
	}

	public double getSale_price() {
		return sale_price;
	}


	public String getSubject() {
		return subject;
	}


	public void setActivity_price(double activity_price) {
		this.activity_price = activity_price;
	}

	public void setSale_price(double sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
}
