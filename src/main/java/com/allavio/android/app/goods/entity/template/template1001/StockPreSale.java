/*
 * Holds a dispatch date string and a detail object for one pre-sale stock entry. This class reads
 * no JSON of its own and is filled through setters.
 */
package com.allavio.android.app.goods.entity.template.template1001;

import com.allavio.android.app.base.basic.BasicEntity;

public class StockPreSale extends BasicEntity {
	/**
	 * Kept as a raw string, with no date parsing.
	 */
	private String send_date;
	private StockPreSaleShowDetailEntity show_detail;

	public String getSend_date() {
		return send_date;
	}

	public StockPreSaleShowDetailEntity getShow_detail() {
		return show_detail;
	}

	public void setSend_date(String send_date) {
		this.send_date = send_date;
	}

	public void setShow_detail(StockPreSaleShowDetailEntity show_detail) {
		this.show_detail = show_detail;
	}
}
