/*
 * Holds one subscription-count option with a display name, a returned value, a secondary hint, raw
 * params and a check flag, all read from JSON at construction.
 */
package com.allavio.android.app.order.entity;

import org.json.JSONObject;

/**
 * 订购次数
 */
public class OrederRegularSubscribeTimesEntity extends OrederMessgeEntity {

    /**
     * Each field defaults to "0", which is what remains when the entity is built from null JSON.
     */
    private String name = "0";//周期名称
    private String value = "0";//返回参数
    private String subname = "0";//二级提示

    public OrederRegularSubscribeTimesEntity(int itemType, JSONObject jsonObj) {
        super(itemType, jsonObj);
        FormatByJSON(jsonObj);
    }

    @Override
    public void FormatByJSON(JSONObject jsonObj) {
        if (jsonObj != null) {
            setName(jsonObj.optString("name"));
            setValue(jsonObj.optString("value"));
            setParamsObject(jsonObj.optJSONObject("params"));
            setSubname(jsonObj.optString("subname"));
            // Only an "isChecked" of exactly 1 checks the option; a missing key defaults to 0,
            // which leaves it unchecked.
            setCheck(1 == jsonObj.optInt("isChecked", 0) ? true : false);
        }
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSubname() {
        return subname;
    }

    public void setSubname(String subname) {
        this.subname = subname;
    }
}
