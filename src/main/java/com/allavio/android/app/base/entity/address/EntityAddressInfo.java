/*
 * Holds one delivery address parsed from a JSON object. Its string fields start as empty strings,
 * so getters return "" rather than null before any parsing. FormatByJSON runs the base class parse
 * first and then copies each key. The integer flags "checked" and "default" become booleans, and
 * only the value 1 counts as true. toString joins the recipient name and phone with an ideographic
 * space.
 */
package com.allavio.android.app.base.entity.address;

import android.text.TextUtils;

import com.allavio.android.app.base.basic.BasicEntity;

import org.json.JSONObject;

/**
 * 收货地址
 */
public class EntityAddressInfo extends BasicEntity {
    /**
     * 地址id，电话，收件人
     */
    private String adid = "", phone = "", realname = "";
    /**
     * 地址
     */
    private String address = "";
    /**
     * 地址ID
     */
    private String placeIds = "";
    /**
     * 默认地址标志
     */
    private boolean Default = false;
    /**
     * 此地址是否是购物车进来(结算)
     */
    private boolean isFromCart = true;

    /**
     * Not part of the field group above; it is read through getPerfect_txt, which never returns
     * null.
     */
    private String perfect_txt = "";

    public String getAddress() {
        return address;
    }

    public boolean isDefault() {
        return Default;
    }

    public boolean isFromCart() {
        return isFromCart;
    }

    public String getAdid() {
        return adid;
    }

    /**
     * setPerfect_txt can store null, so the getter maps both null and empty to "".
     */
    public String getPerfect_txt() {
        return TextUtils.isEmpty(perfect_txt) ? "" : perfect_txt;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlaceIds() {
        return placeIds;
    }

    public String getRealname() {
        return realname;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefault(boolean anDefault) {
        Default = anDefault;
    }

    public void setFromCart(boolean fromCart) {
        isFromCart = fromCart;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlaceIds(String placeIds) {
        this.placeIds = placeIds;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPerfect_txt(String perfect_txt) {
        this.perfect_txt = perfect_txt;
    }

    public EntityAddressInfo() {

    }

    /**
     * Same as the no-arg constructor followed by FormatByJSON, so a null object leaves every field
     * at its default.
     */
    public EntityAddressInfo(JSONObject object) {
        FormatByJSON(object);
    }
    @Override
    public void FormatByJSON(JSONObject object) {
        super.FormatByJSON(object);
        // isFromCart is never read from JSON, so it keeps its default of true unless setFromCart
        // is called.
        if (object != null) {
            // optString returns "" for an absent key, so a missing key still leaves each string
            // field non-null.
            setAdid(object.optString("adid"));
            setPhone(object.optString("phone"));
            setRealname(object.optString("realname"));
            setAddress(object.optString("address"));
            // setCheck comes from BasicEntity; optInt gives 0 for a missing or non-numeric key, so
            // for example "checked": 2 gives false.
            setCheck(object.optInt("checked") == 1);
            setDefault(object.optInt("default") == 1);
            setPlaceIds(object.optString("placeIds"));
            setPerfect_txt(object.optString("perfect_txt"));
        }
    }

    @Override
    public String toString() {
        return getRealname() + "\u3000" + getPhone();
    }

}
