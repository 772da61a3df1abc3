package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import java.util.ArrayList;

public class EntityTemplete9Goods extends BasicEntity {

	private EntityImage image;
	private String sale_price = "";
	private String subject = "";
	private ArrayList<String> tags;
	private EntityAdvInfo target;
	private String try_price = "";

	public EntityImage getImage() {
		return image;
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getSubject() {
		return subject;
	}

	public ArrayList<String> getTags() {
		return tags;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTry_price() {
		return try_price;
	}
}
