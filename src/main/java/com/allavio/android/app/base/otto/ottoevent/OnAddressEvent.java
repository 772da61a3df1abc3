/*
 * An address event whose inherited type code says which payload is filled in. The
 * EntityAddressInfo constructor sets TYPE_ADDRESS_CHOOSED with addressInfo. The map constructor
 * sets TYPE_PLACES_CHOOSED with the chosen places and their display name. The no-argument
 * constructor sets TYPE_PLACE_PET_CHOOSED, and setPetType returns this so the pet type can be
 * chained in. Fields that the chosen constructor does not set stay null, empty or at their
 * defaults, with choosed_pet_type at 1.
 */
package com.allavio.android.app.base.otto.ottoevent;

import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.base.otto.BaseClickEvent;

import java.util.TreeMap;

/**
 * 地址信息事件
 */
public class OnAddressEvent extends BaseClickEvent{
	/**
	 * 新增地址
	 */
	public static final int TYPE_ADDRESS_ADD = 0x01;
	
	/**
	 * 更新地址
	 */
	public static final int TYPE_ADDRESS_UPDATE = 0x02;
	
	/**
	 * 地址已经选择
	 */
	public static final int TYPE_ADDRESS_CHOOSED = 0x03;
	
	/**
	 * 刷新当前使用方式
	 */
	public static final int TYPE_REFRESH_MODE = 0x04;	
	public static final int TYPE_PLACES_CHOOSED = 0x05;	

	public static final int TYPE_PLACE_PET_CHOOSED = 0x06;	
	public EntityAddressInfo addressInfo;
	
	public int choosed_pet_type = 1;
	
	private TreeMap<Integer, EntityPlaceInfo> choosedPlace;
	private String choosedPlaceName = "";
	
	
	public OnAddressEvent setPetType(int choosed_pet_type){
		this.choosed_pet_type = choosed_pet_type;
		return this;
	}
	
	
	public String getAddresStr(){
		return choosedPlaceName;
	}
	
	public EntityAddressInfo getAddressInfo(){
		return addressInfo;
	}
	
	public TreeMap<Integer, EntityPlaceInfo> getChoosedPlace() {
		return choosedPlace;
	}
	
	/**
	 * The map is read by Integer key, not by order, so this assumes keys run from 0 to size-1. For
	 * example, with three places, position 2 reads key 2 and position 3 returns "". Call it only
	 * on an event built with the place map, since the other constructors leave the map null.
	 */
	public String getPlaceIdByPosi(int position)
	{
	   if(position < this.choosedPlace.size())
		  return this.choosedPlace.get(position).getPlaceid();
	   else
		   return "";
	}
	
	public OnAddressEvent(){
		this(TYPE_PLACE_PET_CHOOSED);
	}
	
	public OnAddressEvent(int type) {
		super(type);
    }

	public OnAddressEvent(EntityAddressInfo addressInfo){
		this(TYPE_ADDRESS_CHOOSED);
		this.addressInfo = addressInfo;
	}
	
	public OnAddressEvent(TreeMap<Integer, EntityPlaceInfo> choosedPlace,String choosedPlaceName){
		this(TYPE_PLACES_CHOOSED);
		this.choosedPlace = choosedPlace;
		this.choosedPlaceName = choosedPlaceName;
	}
}
