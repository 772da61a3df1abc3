/*
 * Holds one hot search word parsed from JSON: its text, its hot and red flags, an optional hot
 * icon and a jump target.
 */
package com.allavio.android.app.entity;

import com.allavio.android.app.base.entity.EntityAdvInfo;
import com.allavio.android.app.base.entity.EntityLabelKeyInfo;
import com.allavio.android.app.base.entity.ImagesEntity;

import org.json.JSONObject;

/**
 *	热词的实体信息
 *	属性：
 *			words [string]	名称
 *			is_red [int]	是否标红 值 1 或 0
 *			is_hot [int]	是否为热词 值 1 或0
 *			hot [热词图标 object]
 *			target [跳转链接 object]
 */

public class EntityHotKeyInfo extends EntityLabelKeyInfo{
	private int isHot;
	private int isRed;
	private String words;
	private EntityAdvInfo target;
	private ImagesEntity  hot;
	public EntityHotKeyInfo(){
		super();
	}
	public EntityHotKeyInfo(JSONObject mJson){
		super();
		// A null object leaves all fields at their defaults: null objects and zero flags.
		if(mJson!=null){
			setWords(mJson.optString("words"));
			// The icon is built only when the key exists, so getHot returns null otherwise.
			if(mJson.has("hot")){
				hot = new ImagesEntity();
				hot.FormatByJSON(mJson.optJSONObject("hot"));
			}
			// The target is created even when "target" is missing, and in that case it receives
			// null from optJSONObject.
			target=new EntityAdvInfo(mJson.optJSONObject("target"));
			// optInt returns 0 for a missing key.
			isHot=mJson.optInt("is_hot");
			isRed=mJson.optInt("is_red");
		}
	}
	public ImagesEntity getHot() {
		return hot;
	}
	public void setHot(ImagesEntity hot) {
		this.hot = hot;
	}
	public int getIsHot() {
		return isHot;
	}
	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}
	public int getIsRed() {
		return isRed;
	}
	public void setIsRed(int isRed) {
		this.isRed = isRed;
	}
	public String getWords() {
		return words;
	}
	public void setWords(String words) {
		this.words = words;
	}

	public EntityAdvInfo getTarget() {
		return target;
	}
	public void setTarget(EntityAdvInfo target) {
		this.target = target;
	}


}
