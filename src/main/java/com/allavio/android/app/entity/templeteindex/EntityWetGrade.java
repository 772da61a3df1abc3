package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityImage;

public class EntityWetGrade extends BasicEntity {

	private EntityImage cover;
	private EntityAdvInfo target;
	private String time = "";
	private String title = "";
	private int visit;
	private EntityImage visit_img;

	public EntityImage getCover() {
		return cover;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public int getVisit() {
		return visit;
	}

	public EntityImage getVisit_img() {
		return visit_img;
	}
}
