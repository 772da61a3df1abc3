package com.allavio.android.app.entity.templeteindex;

import com.allavio.android.app.base.basic.BasicEntity;

/**
 * The video of a video card: its address and size text.
 */
public class EntityVideoItem extends BasicEntity {

	private String url = "";
	private String video_size = "";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVideo_size() {
		return video_size;
	}

	public void setVideo_size(String video_size) {
		this.video_size = video_size;
	}

}
