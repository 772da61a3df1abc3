/*
 * Address record holding name and ID pairs for province, city, area and a fourth level (deep),
 * plus street, recipient, phone and the joined place names and IDs. FormatByJSON resets the region
 * fields and then reads each field from a JSON object. formatPlaceidByPosition fills a single
 * level's ID from a picked place, chosen by level index. toString joins the region names with
 * hyphens.
 */
package com.allavio.android.app.goods.widget.addressdialog;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.address.EntityPlaceInfo;

import org.json.JSONObject;

/**
 * 地址详情
 */

public class EntityAddDetial extends BasicEntity {
    private String adid = ""; //地址编号
    private boolean isDefalut = false; //是否是默认
    private String province_name = ""; //省
    private String province = ""; //省
    private String city_name = ""; //市
    private String city = ""; //市
    private String area_name = ""; //区
    private String area = ""; //区
    private String deep_name = ""; //县
    private String deep = ""; //县
    private String address = ""; //街道
    private String realname= ""; //收货人
    private String mobilphone = ""; //收货人电话

    /**
     * Joined place names, read from the "placeNames" key.
     */
    private String placeNames;

    /**
     * Joined place IDs; isEmpty reports true while this is empty, so a record counts as empty
     * until they are set.
     */
    private String placeIds;

    public EntityAddDetial() {
        // Resetting here also turns the null placeNames and placeIds into empty strings.
        clearAddress();
    }

    /**
     * Resets region names and IDs and the joined names and IDs to empty strings; adid, street,
     * recipient and phone keep their values.
     */
    public void clearAddress() {
        province_name = "";
        province = "";
        city_name = "";
        city = "";
        area_name = "";
        area = "";
        deep_name = "";
        deep = "";
        placeNames = "";
        placeIds = "";
    }

    @Override
    public void FormatByJSON(JSONObject jObj) {
        super.FormatByJSON(jObj);
        if (jObj != null) {
            // Cleared first, so deep and deep_name, which are not read from JSON, start out empty.
            clearAddress();
            // optInt gives 0 when "default" is missing or not a number, so only a value of 1 marks
            // the address as checked.
            setCheck(jObj.optInt("default") == 1);
            // optString returns an empty string for a missing key, so absent fields become ""
            // rather than null.
            setAdid(jObj.optString("adid"));//地址编号
            setProvince_name(jObj.optString("province_name")); //省
            setProvince(jObj.optString("province")); //省ID
            setCity_name(jObj.optString("city_name"));  //市名
            setCity(jObj.optString("city"));    //市ID
            setArea_name(jObj.optString("area_name")); //区名
            setArea(jObj.optString("area")); //区ID
            setAddress(jObj.optString("address"));  //街道名
            setRealname(jObj.optString("realname")); //收货人
            setMobilphone(jObj.optString("mobilphone"));    //收货人电话
            setPlaceNames(jObj.optString("placeNames"));
            setPlaceIds(jObj.optString("placeIds"));
        }
    }


    /**
     * Stores a picked place's ID at its level: 0 is province, 1 city, 2 area and 3 deep. Any other
     * position is ignored, and names are left unchanged.
     */
    public void formatPlaceidByPosition(int position, EntityPlaceInfo placeInfo) {
        switch (position) {
            case 0:
                setProvince(placeInfo.getPlaceid());
                break;
            case 1:
                setCity(placeInfo.getPlaceid());
                break;
            case 2:
                setArea(placeInfo.getPlaceid());
                break;
            case 3:
                setDeep(placeInfo.getPlaceid());
                break;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getAdid() {
        return adid;
    }


    public String getArea() {
        return area;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity() {
        return city;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDeep() {
        return deep;
    }

    public String getMobilphone() {
        return mobilphone;
    }

    public String getPlaceIds() {
        return placeIds;
    }

    public String getPlaceNames() {
        return placeNames;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getRealname() {
        return realname;
    }

    public boolean isDefalut() {
        return isDefalut;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness depends only on placeIds, not on the separate region IDs.
        return TextUtils.isEmpty(placeIds);
    }

    public boolean isHasDeep() {
        // True once a fourth-level ID is set, for example by formatPlaceidByPosition with position
        // 3.
        return !TextUtils.isEmpty(deep);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setDeep(String deep) {
        this.deep = deep;
    }

    public void setDefalut(boolean defalut) {
        isDefalut = defalut;
    }

    public void setMobilphone(String mobilphone) {
        this.mobilphone = mobilphone;
    }

    public void setPlaceIds(String placeIds) {
        this.placeIds = placeIds;
    }

    public void setPlaceNames(String placeNames) {
        this.placeNames = placeNames;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @Override
    public String toString() {
        String result;
        // With deep_name empty, names A, B and C give "A-B-C"; with deep_name D the result is
        // "A-B-C-D". An empty middle name still keeps its hyphens, as in "A--C".
        if (TextUtils.isEmpty(deep_name)) {
            result = province_name + "-" + city_name + "-" + area_name;
        } else {
            result = province_name + "-" + city_name + "-" + area_name + "-" + deep_name;
        }
        return result;
    }
}
