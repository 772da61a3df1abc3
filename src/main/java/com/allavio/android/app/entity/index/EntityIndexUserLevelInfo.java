/*
 * An image entry with a size string and a link target. FormatByJSON fills the image, img_size and
 * target together. All three fields stay null until a non-null object is parsed.
 */
package com.allavio.android.app.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.EntityAdvInfo;

import org.json.JSONObject;

public class EntityIndexUserLevelInfo extends BasicEntity {
	private String img_size;//图片大小
	private EntityAdvInfo target;
	

	public String getImg_size() {
		return img_size;
	}

	public void setImg_size(String img_size) {
		this.img_size = img_size;
	}
	public EntityAdvInfo getTarget() {
		return target;
	}

	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}
	
	//图片
	private String image;

	/**
	 * 根据json对象设置该对象内容
	 */
	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		if (json != null) {
			setImage(json.optString("image"));
			setImg_size(json.optString("img_size"));
			// Each parse builds a new EntityAdvInfo from the "target" object and replaces the old
			// one. The object passed in is null when the key is missing.
			setTarget(new EntityAdvInfo(json.optJSONObject("target")));
			
		}
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
