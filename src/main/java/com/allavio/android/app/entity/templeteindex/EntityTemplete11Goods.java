package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;

public class EntityTemplete11Goods extends BasicEntity {

	private EntityImage image;
	private String sale_price = "";
	private String subject = "";
	private String target = "";
	private String text = "";

	public EntityImage getImage() {
		return image;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public String getTarget() {
		return target;
	}

	public String getText() {
		return text;
	}
}
