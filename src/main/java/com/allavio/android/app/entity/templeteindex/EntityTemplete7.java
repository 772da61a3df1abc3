package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.entity.EntityImage;
import java.util.ArrayList;

public class EntityTemplete7 extends EntityBasicTemplete {

	private ArrayList<EntityImage> content_images;
	private String sub_title = "";
	private String title = "";

	public ArrayList<EntityImage> getContent_images() {
		return content_images;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getTitle() {
		return title;
	}
}
