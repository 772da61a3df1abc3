/*
 * Holds one brand's logo image, id, name and an accompanying text. Every field starts null and is
 * filled only through the setters.
 */
package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityBrandBusiness extends BasicEntity {
	private EntityImage logo;
	private String brandid;
	private String brand_name;
	/**
	 * Kept as ready-made text; no formatting is applied when it is read.
	 */
	private String donate_money_txt;

	public EntityImage getLogo() {
		return logo;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getBrandid() {
		return brandid;
	}

	public String getDonate_money_txt() {
		return donate_money_txt;
	}

	public void setBrand_name(String brand_name) {
		this.brand_name = brand_name;
	}

	public void setBrandid(String brandid) {
		this.brandid = brandid;
	}

	public void setDonate_money_txt(String donate_money_txt) {
		this.donate_money_txt = donate_money_txt;
	}

	public void setLogo(EntityImage logo) {
		this.logo = logo;
	}
}
