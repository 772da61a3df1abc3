/*
 * Holds share data as a single Gson JsonObject, target, kept as an untyped JSON tree that readers
 * query by key.
 */
package com.allavio.android.goods.entity.main;

import com.allavio.android.app.base.basic.BasicEntity;
import com.google.gson.JsonObject;

/**
 * 分享内容的实体类
 * 
 * 
 * 
 */
public class ShareEntity extends BasicEntity {
	private JsonObject target;

	public JsonObject getTarget() {
		return target;
	}

	public void setTarget(JsonObject target) {
		this.target = target;
	}

}
