/*
 * Holds one delivery address: ids and names for up to four place levels, street address, recipient
 * name and phone, plus combined placeNames and placeIds strings. FormatByJSON clears the place
 * fields and then fills them from a server object. formatPlaceidByPosition sets one level's id by
 * picker depth, and toString joins the level names with dashes.
 */
package com.allavio.android.goods.widget.addressdialog;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import org.json.JSONObject;

public class EntityAddDetial extends BasicEntity{

    private String adid = "";
    /**
     * FormatByJSON never sets this field; it stores the JSON default flag through setCheck
     * instead.
     */
    private boolean isDefalut = false;
    //收货人信息
    private String province_name = "";
    private String province = "";
    private String city_name = "";
    private String city ="";
    private String area_name = "";
    private String area = "";
    private String deep_name ="";
    private String deep ="";
    private String address = "";
    private String realname = "";
    private String mobilphone = "";

    /**
     * No initializer; the constructor's clearAddress sets both to empty strings, so a new instance
     * reports isEmpty true.
     */
    private String placeNames;
    private String placeIds;

    public EntityAddDetial() {
        clearAddress();
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on placeIds: TextUtils.isEmpty is true for null or an empty
        // string, whatever the names or street hold.
        return TextUtils.isEmpty(placeIds);
    }

    @Override
    public void FormatByJSON(JSONObject json) {
        super.FormatByJSON(json);
        if(null != json){
            // Resets the place fields first so values from an earlier parse don't survive; deep
            // and deep_name are not read from the JSON, so they end up empty.
            clearAddress();
            // optInt gives 0 for a missing key, so only an explicit 1 marks the entry checked.
            setCheck(json.optInt("default") == 1);
            // optString gives an empty string for a missing key, so none of these fields becomes
            // null.
            setAdid(json.optString("adid"));
            setProvince_name(json.optString("province_name"));
            setProvince(json.optString("province"));
            setCity_name(json.optString("city_name"));
            setCity(json.optString("city"));
            setArea_name(json.optString("area_name"));
            setArea(json.optString("area"));
            setAddress(json.optString("address"));
            setRealname(json.optString("realname"));
            setMobilphone(json.optString("mobilphone"));
            setPlaceNames(json.optString("placeNames"));
            setPlaceIds(json.optString("placeIds"));
        }
    }

    @Override
    public String toString() {
        // Example: names A, B, C and no deep_name give A-B-C, and deep_name D gives A-B-C-D. Empty
        // names keep their dashes, so A, empty, C gives A--C.
        if(TextUtils.isEmpty(deep_name)){
            return province_name + "-" + city_name + "-" + area_name;
        }else{
            return province_name + "-" + city_name + "-" + area_name + "-" + deep_name;
    }}

    /**
     * 清空地址数据
     */
    public void clearAddress() {
        // adid, address, realname, mobilphone and isDefalut keep their values.
        province_name = "";
        province = "";
        city_name = "";
        city ="";
        area_name = "";
        area = "";
        deep_name ="";
        deep ="";
        placeNames = "";
        placeIds = "";
    }

    /**
     * 按层级位置设置对应的地址id
     * @param position
     * @param info
     */
    public void formatPlaceidByPosition(int position, EntityPlaceInfo info) {

        // Position is the picker depth: 0 province, 1 city, 2 area, 3 deep; any other value
        // changes nothing. Only the id is set, and the matching name field is left unchanged.
        switch (position) {
            case 0:
                setProvince(info.getPlaceid());
                break;
            case 1:
                setCity(info.getPlaceid());
                break;
            case 2:
                setArea(info.getPlaceid());
                break;
            case 3:
                setDeep(info.getPlaceid());
                break;
        }
    }

    public String getPlaceIds() {
        return placeIds;
    }

    public void setPlaceIds(String placeIds) {
        this.placeIds = placeIds;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public boolean isDefalut() {
        return isDefalut;
    }

    public void setDefalut(boolean defalut) {
        isDefalut = defalut;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDeep() {
        return deep;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public boolean isHasDeep(){
        // True once a non-empty fourth-level id is set, for example through
        // formatPlaceidByPosition with position 3.
        return !TextUtils.isEmpty(deep);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobilphone() {
        return mobilphone;
    }

    public void setMobilphone(String mobilphone) {
        this.mobilphone = mobilphone;
    }

    public String getPlaceNames() {
        return placeNames;
    }

    public void setPlaceNames(String placeNames) {
        this.placeNames = placeNames;
    }
}
