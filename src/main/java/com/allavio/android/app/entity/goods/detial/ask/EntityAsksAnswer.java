package com.allavio.android.app.entity.goods.detial.ask;

import com.allavio.android.app.base.basic.BasicEntity;
import java.util.List;

public class EntityAsksAnswer extends BasicEntity {

	private List<String> urls;

	public List<String> getUrls() {
		return urls;
	}
}
