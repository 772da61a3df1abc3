package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;
import com.allavio.android.app.entity.goods.detial.experienceDivision.EntityGoodsDetailEdCommentBean;

public class EntityTrialReport extends BasicEntity {

	private String avatar = "";
	private String content = "";
	private String ischoice = "";
	private String petattr = "";
	private EntityImage petimg;
	private String pubtime = "";
	private EntityAdvInfo target;
	private String title = "";
	private EntityImage title_pic;
	private String username = "";
	private String view;
	private EntityImage view_img;

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public String getIschoice() {
		return ischoice;
	}

	public String getPetattr() {
		return petattr;
	}

	public EntityImage getPetimg() {
		return petimg;
	}

	public String getPubtime() {
		return pubtime;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTitle() {
		return title;
	}

	public EntityImage getTitle_pic() {
		return title_pic;
	}

	public String getUsername() {
		return username;
	}

	public String getView() {
		return view;
	}

	public EntityImage getView_img() {
		return view_img;
	}
}
