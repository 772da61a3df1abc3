/*
 * Carries address-selection data on the event bus. Each constructor fixes the event type passed to
 * BaseClickEvent and fills only the fields that type uses. A chosen address goes with
 * TYPE_ADDRESS_CHOOSED, and a map of chosen places plus a display name goes with
 * TYPE_PLACES_CHOOSED. The no-argument constructor gives TYPE_PLACE_PET_CHOOSED, and its pet type
 * is set by chaining setPetType. Fields left unset keep their defaults: an empty name, a null
 * place map and pet type 1.
 */
package com.allavio.android.app.library.address;

import com.allavio.android.app.base.entity.address.EntityAddressInfo;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;
import com.allavio.android.app.manager.otto.ottoevent.BaseClickEvent;

import java.util.TreeMap;

/**
 * Otto事件传递类
 */
public class OnAddressEvent extends BaseClickEvent {
    /**
     * Set only by the address constructor, and null for every other event type.
     */
    public EntityAddressInfo addressInfo;
    /**
     * 选中的地址
     */
    private String choosedPlaceName = "";
    /**
     * 选中的地址位置
     */
    private TreeMap<Integer, EntityPlaceInfo> choosedPlace ;
    /**
     * 选中的宠物类型
     */
    public int choosed_pet_type  = 1;


    /**
     * 值添加及显示
     */
    public static final int TYPE_ADDRESS_ADD =  1 ;
    public static final int TYPE_ADDRESS_UPDATE = 2 ;
    public static final int TYPE_ADDRESS_CHOOSED = 3 ;

    public static final int TYPE_REFRESH_MODE = 4 ;
    public static final int TYPE_PLACES_CHOOSED = 5 ;
    public static final int TYPE_PLACE_PET_CHOOSED= 6 ;

    public OnAddressEvent(int type){
        super(type);
    }

    public OnAddressEvent(){
        this(TYPE_PLACE_PET_CHOOSED);
    }

    /**
     * Returns this so it can be chained, as in new OnAddressEvent().setPetType(2).
     */
    public OnAddressEvent setPetType(int petType){
        this.choosed_pet_type = petType ;
        return this ;
    }

    public OnAddressEvent(EntityAddressInfo addressInfo){
        super(TYPE_ADDRESS_CHOOSED);
        this.addressInfo = addressInfo;
    }

    public EntityAddressInfo getAddressInfo() {
        return addressInfo;
    }

    public OnAddressEvent(TreeMap<Integer,EntityPlaceInfo> choosedPlace, String choosedPlaceName) {
        super(TYPE_PLACES_CHOOSED);
        this.choosedPlace = choosedPlace;
        this.choosedPlaceName = choosedPlaceName ;
    }

    public TreeMap<Integer, EntityPlaceInfo> getChoosedPlace() {
        return choosedPlace;
    }

    public String getAddresStr() {
        return choosedPlaceName;
    }


    /**
     * Needs an event built with the places constructor, since choosedPlace is otherwise null. The
     * size check treats keys as 0..size-1, and get looks up the Integer key: with keys 0, 1 and 2,
     * posi 1 returns the placeid of entry 1, while posi 3 returns "".
     */
    public String getPlaceIdByPosi(int posi){
        if(posi < choosedPlace.size()){
            return choosedPlace.get(posi).getPlaceid() ;
        }
        return "" ;
    }
}
