package com.allavio.android.app.manager.sales.db;

import com.allavio.android.app.entity.sales.db.EntitydbTypeChild;
import com.allavio.android.app.entity.sales.db.EntitydbTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 零元夺宝 category selector: the parent categories with their child categories, read from the
 * list's "categorys" array; entry 0 is 全部 (all), the server's categories follow from 1.
 */
public class DbByZeroManager {

	private final List<EntitydbTypeInfo> types = new ArrayList<EntitydbTypeInfo>();

	/**
	 * Reads the categories ({cateid, name, childs: [{cateid, name}]}); true when at least one was
	 * read.
	 */
	public boolean load(JSONArray array) {
		types.clear();
		types.add(new EntitydbTypeInfo("", "全部", false));
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.optJSONObject(i);
				if (jo == null)
					continue;
				EntitydbTypeInfo type = new EntitydbTypeInfo(jo.optString("cateid"), jo.optString("name"), false);
				JSONArray childs = jo.optJSONArray("childs");
				if (childs != null) {
					for (int j = 0; j < childs.length(); j++) {
						JSONObject cj = childs.optJSONObject(j);
						if (cj == null)
							continue;
						EntitydbTypeChild child = new EntitydbTypeChild();
						child.setCateid(cj.optString("cateid"));
						child.setName(cj.optString("name"));
						type.getChilds().add(child);
					}
				}
				types.add(type);
			}
		}
		return isReady();
	}

	public List<EntitydbTypeInfo> getTypes() {
		return types;
	}

	/** True when categories besides 全部 are loaded. */
	public boolean isReady() {
		return types.size() > 1;
	}

	public void release() {
		types.clear();
	}
}
