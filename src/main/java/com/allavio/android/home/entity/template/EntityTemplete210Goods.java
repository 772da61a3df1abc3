/*
 * Adds one product's subject, market price, sale price, plain price and small image to the shared
 * template fields. The prices stay strings, and the field samples show a currency sign on sale and
 * market prices but none on price.
 */
package com.allavio.android.home.entity.template;

import com.allavio.android.home.entity.basic.BasicTemplateEntity;

public class EntityTemplete210Goods extends BasicTemplateEntity {
	/**
	 * 	"market_price": "￥162.30",
	 */
	private String market_price;
	/**
	 * 		"sale_price": "￥139.00",
	 */
	private String sale_price;
	/**
	 * 	"small_image": {
    "type": 3,
    "data": {
        "img": ""
    }
}
	 */
	private EntityTemplete210menus small_image;
	/**
	 * 	"subject": "[凯安特]番薯条 60g"
	 */
	private String subject;
	/**
	 * 商品价格
	"price": "14.50",
	 */
	private String price;
	public String getMarket_price() {
		return market_price;
	}
	public String getPrice() {
		return price;
	}
	public String getSale_price() {
		return sale_price;
	}
	/**
	 * The small image is typed as EntityTemplete210menus, not as an image class; it is null when
	 * the payload has no small_image.
	 */
	public EntityTemplete210menus getSmall_image() {
		return small_image;
	}
	public String getSubject() {
		return subject;
	}
	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public void setSmall_image(EntityTemplete210menus small_image) {
		this.small_image = small_image;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

}
