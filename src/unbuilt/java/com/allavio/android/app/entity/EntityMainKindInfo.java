/*
 * Holds one pet-kind entry parsed from JSON, with its KindMode picked from "type" and supplying
 * the type string, theme color and icon. The constructor parses first and then checks the entry
 * when the given type equals the JSON "type".
 */
package com.allavio.android.app.entity;

import android.text.TextUtils;

import com.allavio.android.app.basic.api.BasicEntity;
import com.allavio.android.app.manager.main.KindMode;

import org.json.JSONObject;

public class EntityMainKindInfo extends BasicEntity{
	private String name="";
	private String num="";
	private KindMode mode=KindMode.dog;
	public EntityMainKindInfo(String type,JSONObject obj){
		FormatByJSON(obj);
		// obj must be non-null here, even though FormatByJSON tolerates null; the comparison uses
		// the raw JSON string, not mode.getType().
		if(type.equals(obj.optString("type"))){
			setCheck(true);
		}else{
			setCheck(false);
		}
	}
	

	public String getType(){
		return mode.getType();
	}
	/**
	 * Checks this entry only when its mode is the one passed in, and unchecks it otherwise.
	 */
	public void setChecked(KindMode mode){
		setCheck(this.mode==mode);
	}
	public KindMode getMode() {
		return mode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	@Override
	public void FormatByJSON(JSONObject obj) {
		super.FormatByJSON(obj);
		if(obj==null){
			return;
		}
		setNum(obj.optString("num"));
		setName(obj.optString("name"));
		setType(obj.optString("type"));
	}




	public int getColor() {
		return mode.getThemeColor();
	}




	public int getIco() {
		return mode.getPhoto();
	}




	/**
	 * An empty type keeps the current mode (dog on a new object); "cat" selects cat, and every
	 * other value, including "dog", selects dog.
	 */
	private void setType(String type) {
		if(TextUtils.isEmpty(type)){
			return;
		}
		if(type.equals("dog")){
			mode=KindMode.dog;
		}else if(type.equals("cat")){
			mode=KindMode.cat;
		}else{
			mode=KindMode.dog;
		}
	}
}
