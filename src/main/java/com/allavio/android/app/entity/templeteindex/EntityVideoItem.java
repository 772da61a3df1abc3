package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

public class EntityVideoItem extends BasicEntity {

	private String url = "";
	private String video_size = "";

	public String getUrl() {
		return url;
	}

	public String getVideo_size() {
		return video_size;
	}
}
