/*
 * Keeps address-editing state that every screen shares in one lazily created instance: a checked
 * flag, and whether the address form adds a new address or updates an old one. It also builds the
 * request for saving an address and turns JSON replies into address and place entities. Setters
 * and resets all act on that single instance, so a value set in one place stays visible everywhere
 * until reset() puts it back to checked=false and ADD_NEWS. The two build methods only fill an
 * AfinalHttpUtil with parameters, a result callback and a relative URL, and return it unsent.
 */
package com.allavio.android.app.manager.car.address;

import android.content.Context;

import com.allavio.android.app.basic.http.AfinalHttpUtil;
import com.allavio.android.app.basic.http.util.onPostResult;
import com.allavio.android.app.entity.myepet.address.EntityAddressDetialInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManagerCheckAddress {
	/**
	 * Stays null until the first getInstance() call creates the object; getInstance() returns this
	 * same object after that.
	 */
	public static ManagerCheckAddress instance = null ;
	private ModeOfAddress modeOfAddress = ModeOfAddress.ADD_NEWS ;
	private boolean checked = false ;
	/**
	 * The resets give the same values as the field initializers (false, ADD_NEWS), so a new
	 * instance always starts in add mode and unchecked.
	 */
	private ManagerCheckAddress(){
		resetChecked();
		resetModeOfAddress();
	}
	/**
	 * Synchronized so that two threads racing on the first call cannot each create an instance.
	 */
	public static synchronized ManagerCheckAddress getInstance(){
		if(instance == null){
			instance = new ManagerCheckAddress();
		}
		return instance ;
	}
	public void setModeOfAddress(ModeOfAddress modeOfAddress) {
		this.modeOfAddress = modeOfAddress;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public void resetChecked(){
		this.checked = false ;
	}
	public void resetModeOfAddress(){
		this.modeOfAddress = ModeOfAddress.ADD_NEWS ;
	}
	/**
	 * Restores both the flag and the mode in one call. Because the state is shared, it must be
	 * called once an address flow ends, or the next flow inherits the old mode.
	 */
	public void reset(){
		resetChecked();
		resetModeOfAddress();
	}
	
	public ModeOfAddress getModeOfAddress() {
		return modeOfAddress;
	}
	
	public boolean isChecked() {
		return checked;
	}
	/**
	 * Only configures the request and returns it; the caller still has to run it. String.valueOf
	 * turns a null id into the text "null" instead of failing, while the free-text fields are
	 * passed as given.
	 */
	public AfinalHttpUtil buildEditAddressRequest(Context context,String provinceid,String cityid,String areaid,String areadeepid,String address,String realname,String mobilphone,onPostResult result){
		AfinalHttpUtil http = new AfinalHttpUtil(context, true);
		http.setPostResult(result);
		http.addPara("province", new StringBuilder(String.valueOf(provinceid)).toString());
		http.addPara("city", new StringBuilder(String.valueOf(cityid)).toString());
		http.addPara("area", new StringBuilder(String.valueOf(areaid)).toString());
		http.addPara("areadeep", new StringBuilder(String.valueOf(areadeepid)).toString());
		http.addPara("address", address);
		http.addPara("realname", realname);
		http.addPara("mobilphone", mobilphone);
		http.setUrl("appmall/address.html?do=editAddressPost");
		return http;
	}
	/**
	 * Posts to the same URL with the same fields as buildEditAddressRequest. The only difference
	 * is the extra leading "adid" parameter, which carries the id of the address.
	 */
	public AfinalHttpUtil buildEditAddressRequestWithId(Context context,String adid,String provinceid,String cityid,String areaid,String areadeepid,String address,String realname,String mobilphone,onPostResult result){
		AfinalHttpUtil http = new AfinalHttpUtil(context, true);
		http.setPostResult(result);
		http.addPara("adid", new StringBuilder(String.valueOf(adid)).toString());
		http.addPara("province", new StringBuilder(String.valueOf(provinceid)).toString());
		http.addPara("city", new StringBuilder(String.valueOf(cityid)).toString());
		http.addPara("area", new StringBuilder(String.valueOf(areaid)).toString());
		http.addPara("areadeep", new StringBuilder(String.valueOf(areadeepid)).toString());
		http.addPara("address", address);
		http.addPara("realname", realname);
		http.addPara("mobilphone", mobilphone);
		http.setUrl("appmall/address.html?do=editAddressPost");
		return http;
	}
	/**
	 * optString yields "" for any missing key, so a partial reply gives an entity with empty
	 * fields rather than an exception. The JSON keys "realname" and "mobilphone" are stored
	 * through setRelaname and setPhonenum.
	 */
	public EntityAddressDetialInfo parseAddressDetail(JSONObject jsonObject){
		EntityAddressDetialInfo addressDetialInfo = new EntityAddressDetialInfo();
		addressDetialInfo.setAdid(jsonObject.optString("adid"));
		addressDetialInfo.setProvinceName(jsonObject.optString("province_name"));
		addressDetialInfo.setProvinceId(jsonObject.optString("province"));
		addressDetialInfo.setCityName(jsonObject.optString("city_name"));
		addressDetialInfo.setCityId(jsonObject.optString("city"));
		addressDetialInfo.setAreaName(jsonObject.optString("area_name"));
		addressDetialInfo.setAreaId(jsonObject.optString("area"));
		addressDetialInfo.setAddress(jsonObject.optString("address"));
		addressDetialInfo.setRelaname(jsonObject.optString("realname"));
		addressDetialInfo.setPhonenum(jsonObject.optString("mobilphone"));
		return addressDetialInfo ;
	}
	
	/**
	 * Returns null, not an empty list, for both a null array and an empty one, so callers must
	 * null-check. Otherwise each element's "placeid" becomes the value and its "name" becomes the
	 * name, in array order.
	 */
	public List<EntityPlaceInfo> parsePlaceList(JSONArray jsonArray){
		if(jsonArray==null||jsonArray.length()<=0){
			return null ;
		}
		List<EntityPlaceInfo> list = new ArrayList<EntityPlaceInfo>();
		for(int i=0;i<jsonArray.length();i++){
			EntityPlaceInfo entityPlaceInfo = new EntityPlaceInfo();
			entityPlaceInfo.setValue(jsonArray.optJSONObject(i).optString("placeid"));
			entityPlaceInfo.setName(jsonArray.optJSONObject(i).optString("name"));
			list.add(entityPlaceInfo);
		}
		return list ;
	}

	/**
	 * ADD_NEWS is the default that the constructor and resetModeOfAddress restore. OLD_UPDATE is
	 * set only through setModeOfAddress.
	 */
	public enum ModeOfAddress {
		ADD_NEWS,
		OLD_UPDATE
	}
}
