/*
 * A recommended goods item, parsed in the constructor. The basic fields are copied as strings, and
 * the nested "pet" object is parsed into an existing EntityRecompet. getPetname and getTime pass
 * their call on to that pet. A successful non-null parse also marks the entity as checked.
 */
package com.allavio.android.app.entity.index;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

//专门用于推荐商品使用的
public class EntityRecomGoods extends BasicEntity {
	private String gid="";
	private String subject="";
	private String photo="";
	private String sale_price="";
	/**
	 * Created at declaration, so getPetname and getTime always have an object to call, even when
	 * the json was null.
	 */
	private EntityRecompet pet=new EntityRecompet();
	public EntityRecomGoods(JSONObject json) {
		FormatByJSON(json);
	}

	@Override
	public void FormatByJSON(JSONObject json) {
		super.FormatByJSON(json);
		// setCheck(true) runs only for a non-null object, so null input leaves the base check
		// state as it was.
		if(json!=null){
			setGid(json.optString("gid"));
			setSubject(json.optString("subject"));
			setPhoto(json.optString("photo"));
			setSale_price(json.optString("sale_price"));
			// Fills the existing pet instance in place rather than creating a new one.
			pet.FormatByJSON(json.optJSONObject("pet"));
			//需要给该实体设置检查状态
			setCheck(true);
		}
	}
	public String getGid() {
		return gid;
	}
	public EntityRecompet getPet() {
		return pet;
	}
	public String getPetname() {
		return pet.getPetName();
	}
	public String getPhoto() {
		return photo;
	}
	public String getSale_price() {
		return sale_price;
	}
	public String getSubject() {
		return subject;
	}

	public String getTime() {
		return pet.getTime();
		
	}

	public void setGid(String gid) {
		this.gid = gid;
	}


	public void setPet(EntityRecompet pet) {
		this.pet = pet;
	}


	public void setPhoto(String photo) {
		this.photo = photo;
	}


	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}
	
}
