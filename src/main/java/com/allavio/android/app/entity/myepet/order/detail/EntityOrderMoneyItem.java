package com.allavio.android.app.entity.myepet.order.detail;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.ArrayList;

public class EntityOrderMoneyItem extends BasicEntity {

	private String discount = "";
	private ArrayList<EntityDiscountArr> discountArr;
	private String name = "";
	private String value = "";
	private boolean deline;

	public String getDiscount() {
		return discount;
	}

	public ArrayList<EntityDiscountArr> getDiscountArr() {
		return discountArr;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public boolean isDeline() {
		return deline;
	}
}
