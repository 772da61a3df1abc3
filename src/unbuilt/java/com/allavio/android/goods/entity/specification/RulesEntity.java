/*
 * Holds one selected specification rule: quantity, subject, price strings and save_txt. It derives
 * a total price and a formatted label from price and subject.
 */
package com.allavio.android.goods.entity.specification;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.goods.widget.collocation.EntityMoreySave;

/**
 * 商品规格选中信息
 * 
 * 
 */
public class RulesEntity extends BasicEntity {

	private int num;
	private String zhekou;
	private String subject;
	private String price;
	private String sale_price;
	//第二口价的信息
	private EntityMoreySave save_txt;
	
	/**
	 * Multiplies the parsed price by the argument num, not by the num field. Price must be a
	 * numeric string, since Float.parseFloat throws on null or bad text. Example: price "12.5"
	 * with num 3 gives 37.5.
	 */
	public float FormatPriceBynum(int num){
		return Float.parseFloat(price) * num;
	}
	/**
	 * Builds the subject through FormatToHtml with #999999, then a fixed label, then the prefixed
	 * price through FormatToHtml with #F03E3E.
	 */
	public String getStr(){
		return FormatToHtml(subject, "#999999") + "\u3000\u5355\u4ef7\uff1a" + FormatToHtml("\u00a5" + price, "#F03E3E");
	}
	
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getZhekou() {
		return zhekou;
	}

	public void setZhekou(String zhekou) {
		this.zhekou = zhekou;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public EntityMoreySave getSave_txt() {
		return save_txt;
	}
	public void setSave_txt(EntityMoreySave save_txt) {
		this.save_txt = save_txt;
	}
	public String getSale_price() {
		return sale_price;
	}
	
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	
	
	
}
