/*
 * Plain property holder for one order money line; discountArr is an ArrayList of EntityDiscountArr
 * name and value pairs.
 */
package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

/**
 * A money line of an order (parsed by fastjson): name, value (struck through when deline), and its discount details.
 */
public class EntityOrderMoneyItem extends BasicEntity {

	private String name = "";
	private String value = "";
	/**
	 * False until set.
	 */
	private boolean deline;
	/**
	 * Discount is a single string kept apart from discountArr; either one can be set without the
	 * other.
	 */
	private String discount = "";
	/**
	 * Null until set rather than empty, so check it before iterating.
	 */
	private ArrayList<EntityDiscountArr> discountArr;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isDeline() {
		return deline;
	}

	public void setDeline(boolean deline) {
		this.deline = deline;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public ArrayList<EntityDiscountArr> getDiscountArr() {
		return discountArr;
	}

	public void setDiscountArr(ArrayList<EntityDiscountArr> discountArr) {
		this.discountArr = discountArr;
	}

}
