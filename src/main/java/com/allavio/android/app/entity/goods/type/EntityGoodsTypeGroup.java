/*
 * Parses one goods category group from JSON into its ids, a name, a has-children flag and an
 * optional hot image.
 */
package com.allavio.android.app.entity.goods.type;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

public class EntityGoodsTypeGroup extends BasicEntity {

	private String cateid = "";
	/**
	 * Starts true, but optBoolean returns false for a missing key. Any parse with non-null data
	 * therefore leaves it false unless the JSON's haschilds is true.
	 */
	private boolean haschilds = true;
	private String ownerid = "";
	private String typeid = "";
	private String name = "";
	private ImagesEntity hot;

	public EntityGoodsTypeGroup(JSONObject data) {
		FormatByJSON(data);
	}

	@Override
	public void FormatByJSON(JSONObject data) {
		super.FormatByJSON(data);
		// The item type is set to 0 on every parse before the null check, so it applies even for
		// null data.
		setItemType(0);
		if (data != null) {
			setCateid(data.optString("cateid"));
			setOwnerid(data.optString("ownerid"));
			setTypeid(data.optString("typeid"));
			setName(data.optString("name"));
			setHaschilds(data.optBoolean("haschilds"));
			// hot is created only when the key exists, so getHot returns null for groups without
			// one. A later parse without the key keeps the earlier image.
			if(data.has("hot")){
				hot=new ImagesEntity();
				hot.FormatByJSON(data.optJSONObject("hot"));
			}
		}
	}

	public String getCateid() {
		return cateid;
	}

	public boolean isHaschilds() {
		return haschilds;
	}


	public String getOwnerid() {
		return ownerid;
	}


	public String getTypeid() {
		return typeid;
	}


	public String getName() {
		return name;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}

	public void setHaschilds(boolean haschilds) {
		this.haschilds = haschilds;
	}

	public void setOwnerid(String ownerid) {
		this.ownerid = ownerid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ImagesEntity getHot() {
		return hot;
	}

	public void setHot(ImagesEntity hot) {
		this.hot = hot;
	}
}
