/*
 * Holds one order address entry read from JSON. The parent parse fills the shared fields first,
 * and then adid, address, the default marker, contact name, phone and tip strings are read on top.
 * The parent constructor already dispatches to this override, so the same JSON is parsed twice and
 * the second pass writes identical values again.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/**
 * 订单地址信息对象
 */
public class OrederAddressEntity extends OrederMessgeEntity{
    private String adid;
    private String address;
    private String defaultType;
    private String realname;
    private String phone;
    private String tip;
    private boolean exist;

    public OrederAddressEntity(int type, JSONObject object) {
        super(type, object);
        setItemType(type);
        FormatByJSON(object);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObject) {
        // Calling super first fills key, title, details and the other shared fields before the
        // address-specific ones.
        super.FormatByJSON(jsonObject);
        setAdid(jsonObject.optString("adid"));
        setAddress(jsonObject.optString("address"));
        // The JSON key is "default" but the value is stored as defaultType; optString yields an
        // empty string when the key is missing.
        setDefaultType(jsonObject.optString("default"));
        setRealname(jsonObject.optString("realname"));
        setPhone(jsonObject.optString("phone"));
        setTip(jsonObject.optString("tip"));
        setExist(jsonObject.optBoolean("tip"));
    }

    public String getAdid() {
        return adid;
    }

    public String getAddress() {
        return address;
    }

    public String getDefaultType() {
        return defaultType;
    }

    public boolean isExist() {
        return exist;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getTip() {
        return tip;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
