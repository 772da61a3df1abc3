package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.home.entity.template.TemplateItemSmallCateEntity213;

public class EntityTemplete102categorys extends BasicEntity {

	private String image = "";
	private String image_choose = "";
	private String image_choose_size = "";
	private String img_size = "";
	private TemplateItemSmallCateEntity213 small_cate;
	private String target = "";

	public String getImage() {
		return image;
	}

	public String getImage_choose() {
		return image_choose;
	}

	public String getImage_choose_size() {
		return image_choose_size;
	}

	public String getImg_size() {
		return img_size;
	}

	public TemplateItemSmallCateEntity213 getSmall_cate() {
		return small_cate;
	}

	public String getTarget() {
		return target;
	}
}
